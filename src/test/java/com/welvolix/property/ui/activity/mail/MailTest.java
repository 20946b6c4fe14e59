/*
 * Drives the mail screens end to end under Robolectric against the server held by ServerRule,
 * signing in as a seeded staff member first. open builds and resumes a screen and waits for its
 * requests; next takes the intent a click started, because a click only records the intent and the
 * test must build the following screen itself. Results are read from recycler rows through text,
 * from the server's stored letters through receiptsOf, or from the server's request log.
 * ServerRule.settle is called after each action that talks to the server, so assertions see
 * finished work.
 */
package com.welvolix.property.ui.activity.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.adapter.MailStaff.MailStaffAdapter;
import com.welvolix.server.MailApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mail: writing, drafts, deleting and replying through the mail screens against the stand-in
 * server. Seeded staff: 张伟 2001 (zhangwei), 李娜 2002 (lina), 王芳 2003 (wangfang); seeded mail:
 * 李娜 to 张伟 cc 王芳 (read), 王芳 to 张伟 and 李娜 (unread).
 */
@RunWith(RobolectricTestRunner.class)
public class MailTest {

    /**
     * Each test gets its own server and data through this rule; signIn picks whose mail the
     * screens show.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void letterWithRecipientAndCopyShowsInBothInboxesAndTheOutbox() {
        server.signIn("zhangwei");
        MailInboxActivity inbox = open(MailInboxActivity.class, null);
        inbox.findViewById(R.id.ibCreate).performClick();
        // Builds the compose screen from the intent the create button started, so extras set by
        // the inbox are kept.
        MailCreateActivity create = open(MailCreateActivity.class, next(inbox));
        pick(create, R.id.ivSelectPerson, "李娜");
        pick(create, R.id.ivChaoSong, "王芳");
        create.etTheme.setText("周会通知");
        create.etContent.setText("周五下午三点开会");
        create.findViewById(R.id.operating_icon_button).performClick();
        // The send request must finish before the screen closes itself.
        ServerRule.settle();
        assertTrue(create.isFinishing());

        // Checked on the server's stored receipts, not the screen: the recipient first, then the
        // copy.
        assertEquals(Arrays.asList("2002:to", "2003:cc"), receiptsOf("周会通知"));
        MailHomeActivity home = open(MailHomeActivity.class, null);
        home.findViewById(R.id.llMailHomeSend).performClick();
        MailSendActivity outbox = open(MailSendActivity.class, next(home));
        // The new letter must be row 0 of the outbox.
        assertEquals("周会通知", text(outbox.rvInboxList, 0, R.id.tvItemTitle));
    }

    @Test
    public void draftIsSavedThenEditedAndSent() {
        server.signIn("zhangwei");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        pick(create, R.id.ivSelectPerson, "王芳");
        create.etTheme.setText("物资清单");
        // Cancelling a letter that has content opens a dialog; the draft is saved through the
        // button found by its text.
        create.findViewById(R.id.cancel_button).performClick();
        clickText(ShadowDialog.getLatestDialog(), "保存草稿");
        ServerRule.settle();
        // A saved draft has no receipts yet.
        assertTrue(receiptsOf("物资清单").isEmpty());

        MailHomeActivity home = open(MailHomeActivity.class, null);
        assertEquals("1", ((TextView) home.findViewById(R.id.tvMailHomeDraft)).getText().toString());
        home.findViewById(R.id.llMailHomeDraft).performClick();
        MailDraftActivity drafts = open(MailDraftActivity.class, next(home));
        drafts.rvInboxList.findViewHolderForAdapterPosition(0).itemView.performClick();
        MailEditActivity edit = open(MailEditActivity.class, next(drafts));
        assertEquals("物资清单", edit.etTheme.getText().toString());
        // The restored recipient comes back as a staff id.
        assertEquals(Arrays.asList("2003"), edit.etContactor.getAllReturnStringList());
        edit.findViewById(R.id.operating_icon_button).performClick();
        ServerRule.settle();

        assertEquals(Arrays.asList("2003:to"), receiptsOf("物资清单"));
        // The home screen's draft counter is only read after one more settle following the send.
        ServerRule.settle();
        assertEquals("0", ((TextView) home.findViewById(R.id.tvMailHomeDraft)).getText().toString());
    }

    @Test
    public void deletingFromTheInboxMovesTheLetterToTheDeletedBox() {
        server.signIn("zhangwei");
        MailInboxActivity inbox = open(MailInboxActivity.class, null);
        assertEquals("夜间巡逻排班", text(inbox.rvInboxList, 0, R.id.tvItemTitle));
        // Deletes through the row's own delete control, not a row click.
        inbox.rvInboxList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete).performClick();
        ServerRule.settle();

        // The two seeded letters to this user leave one in the list.
        assertEquals(1, inbox.rvInboxList.getAdapter().getItemCount());
        MailDeleteActivity deleted = open(MailDeleteActivity.class, null);
        assertEquals("夜间巡逻排班", text(deleted.rvInboxList, 0, R.id.tvItemTitle));
    }

    @Test
    public void replyAllFillsTheSenderAndOtherRecipients() {
        server.signIn("lina");
        MailInboxActivity inbox = open(MailInboxActivity.class, null);
        // Goes through the window's touch dispatch, so the view must really be hit at its position
        // rather than clicked directly.
        tap(inbox, inbox.rvInboxList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItemTitle));
        MailInboxDetailActivity detail = open(MailInboxDetailActivity.class, next(inbox));
        assertEquals("夜间巡逻排班", ((TextView) detail.findViewById(R.id.tvMailTitle)).getText().toString());
        detail.findViewById(R.id.responseAllBtn).performClick();
        MailResponseActivity reply = open(MailResponseActivity.class, next(detail));

        // Reply all lists the sender first and then the other recipient, without the signed-in
        // user.
        assertEquals(Arrays.asList("2003", "2001"), reply.etContactor.getAllReturnStringList());
        assertEquals("回复：夜间巡逻排班", reply.etTheme.getText().toString());
    }

    @Test
    public void theParticipantsListTheSenderFirst() {
        server.signIn("lina");
        MailInboxActivity inbox = open(MailInboxActivity.class, null);
        inbox.rvInboxList.findViewHolderForAdapterPosition(0).itemView.performClick();
        MailInboxDetailActivity detail = open(MailInboxDetailActivity.class, next(inbox));
        detail.findViewById(R.id.tvMailParter).performClick();
        MailInboxPartnerActivity partners = open(MailInboxPartnerActivity.class, next(detail));

        RecyclerView list = (RecyclerView) partners.findViewById(R.id.rvPartner);
        // Sender plus the two recipients make three participants.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("王芳", text(list, 0, R.id.tvItemName));
    }

    @Test
    public void sendingWithoutRecipientIsRefused() {
        server.signIn("zhangwei");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        pick(create, R.id.ivSelectPerson, "李娜");
        // A recipient with no title or content is refused with the first message.
        create.findViewById(R.id.operating_icon_button).performClick();
        assertEquals("请输入相关内容！", ShadowToast.getTextOfLatestToast());
        create.etContactor.setText("");                  // the recipient taken out again
        create.etTheme.setText("没有收件人");
        create.findViewById(R.id.operating_icon_button).performClick();
        ServerRule.settle();

        assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // The request log proves the letter never reached the server.
        assertFalse(server.server().requests().contains("POST /Api/Letter/WriteLetter"));
    }

    @Test
    public void theBackKeyOnAnUnsentLetterOffersToSaveIt() {
        server.signIn("zhangwei");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        create.etTheme.setText("物资清单");
        // Both key events are sent because the activity handles back on the key-up of a tracked
        // key-down.
        create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // With unsaved text, back shows the save dialog instead of closing.
        assertFalse(create.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecondStaffSearchShowsAndPicksItsOwnResults() {
        server.signIn("zhangwei");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        MailGroupSelectActivity groups = departments(create);
        groups.findViewById(R.id.ivGroupLabel).performClick();
        MailGroupInnerActivity inner = open(MailGroupInnerActivity.class, next(groups));
        inner.findViewById(R.id.llSearch).performClick();
        // Both search screens search twice, so each must replace its first results with the
        // second.
        searchTwiceAndPick(open(MailSearchInnerPersonActivity.class, next(inner)));
        groups.findViewById(R.id.llSearch).performClick();
        Activity search = searchTwiceAndPick(open(MailSearchPersonActivity.class, next(groups)));

        search.findViewById(R.id.tvSure).performClick();
        // The same person ticked on two search screens appears only once among the recipients.
        assertEquals(Arrays.asList("2007"), create.etContactor.getAllReturnStringList());
    }

    @Test
    public void aStaffPickedInsideADepartmentStaysOnTheStripWhenADepartmentIsTicked() {
        server.signIn("zhangwei");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        MailGroupSelectActivity groups = departments(create);
        groups.findViewById(R.id.ivGroupLabel).performClick();
        MailGroupInnerActivity inner = open(MailGroupInnerActivity.class, next(groups));
        ((RecyclerView) inner.findViewById(R.id.rvContactor)).findViewHolderForAdapterPosition(0).itemView.performClick();
        inner.findViewById(R.id.tvSure).performClick();
        ServerRule.settle();
        RecyclerView departments = (RecyclerView) groups.findViewById(R.id.rvContactor);
        // Then ticks a whole department on the department list.
        departments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.scGroupCheck).performClick();

        // The confirm label counts two picks, so the earlier staff pick survived the department
        // tick.
        assertEquals("确定(2)", ((TextView) groups.findViewById(R.id.tvSure)).getText().toString());
    }

    @Test
    public void theOutboxSearchFindsSentLetters() {
        server.signIn("lina");
        MailSendActivity outbox = open(MailSendActivity.class, null);
        outbox.findViewById(R.id.llSearch).performClick();
        Intent searching = next(outbox);
        // The intent's target is checked before the screen is built from it.
        assertEquals(MailSearchOutBoxActivity.class.getName(), searching.getComponent().getClassName());
        Activity search = open(MailSearchOutBoxActivity.class, searching);
        search(search, "电梯");

        RecyclerView rows = (RecyclerView) search.findViewById(R.id.history_lv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row shows the letter's body text.
        assertEquals("3号楼两部电梯定于本周五上午年检，请客服部提前张贴通知。", text(rows, 0, R.id.tvItemSimpleNews));
        search(search, "不存在的词");
        // getChildCount counts rows laid out on screen, so zero means the earlier rows were
        // cleared.
        assertEquals(0, rows.getChildCount());
        search(search, "电梯");
        // An empty key after a hit also clears the list.
        search(search, "");
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void anInboxSearchShowsOnlyItsOwnRows() {
        server.signIn("lina");
        MailInboxActivity inbox = open(MailInboxActivity.class, null);
        inbox.findViewById(R.id.llSearch).performClick();
        Activity search = open(MailSearchInboxActivity.class, next(inbox));
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.history_lv);
        search(search, "排班");
        // Inbox rows show the sender's name.
        assertEquals("王芳", text(rows, 0, R.id.tvItemName));
        search(search, "不存在的词");
        assertEquals(0, rows.getChildCount());
        search(search, "排班");
        search(search, "");
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void pullingThePickerDownListsEachStaffMemberOnce() {
        server.signIn("lina");
        MailCreateActivity create = open(MailCreateActivity.class, null);
        create.findViewById(R.id.ivSelectPerson).performClick();
        MailPersonSelectActivity select = open(MailPersonSelectActivity.class, next(create));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rvContactor);
        // Staff count and request count before the pull are the baseline.
        int staff = list.getAdapter().getItemCount();
        int asked = Collections.frequency(server.server().requests(), "POST /Api/Section/StaffList");

        View pulled = select.findViewById(R.id.slRefresh);
        long t = SystemClock.uptimeMillis();
        // Touch events sent straight to the refresh layout; ten moves of 50 px take the finger 500
        // px down, an offset of 250 at the half drag rate.
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 50, 0));
        }
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 600, 0));
        ServerRule.settle();

        // Exactly one more staff list request, and the same number of rows, so the reload replaced
        // the list instead of appending to it.
        assertEquals(asked + 1, Collections.frequency(server.server().requests(), "POST /Api/Section/StaffList"));
        assertEquals(staff, list.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    private static void search(Activity screen, String key) {
        ((TextView) screen.findViewById(R.id.search_text_et)).setText(key);
        // The button runs the search; settle lets its request finish.
        screen.findViewById(R.id.search_button).performClick();
        ServerRule.settle();
    }

    /** Searches 赵 and then 孙 on a staff search screen and ticks the one row that it shows. */
    private static Activity searchTwiceAndPick(Activity screen) {
        // Searching twice makes the second search replace the first one's rows.
        search(screen, "赵");
        search(screen, "孙");
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.history_lv);
        assertEquals("孙丽", text(rows, 0, R.id.tvName));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One entry on the head strip shows that ticking the row added exactly one person.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvHead)).getAdapter().getItemCount());
        return screen;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume; settle lets its first loading
        // finish.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ServerRule.settle();
        return a;
    }

    /** A finger's tap: down and up at the view's centre, through the activity's window. */
    private static void tap(Activity a, View v) {
        Rect r = new Rect();
        // A view that is not on screen has no visible rectangle, and the tap would miss.
        assertTrue(v.getGlobalVisibleRect(r));
        long down = SystemClock.uptimeMillis();
        // Both events carry the same down time, as one gesture does.
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        ServerRule.settle();
    }

    /** From a letter's add-recipient icon to the picker's department screen. */
    private static MailGroupSelectActivity departments(MailCreateActivity create) {
        create.findViewById(R.id.ivSelectPerson).performClick();
        MailPersonSelectActivity select = open(MailPersonSelectActivity.class, next(create));
        select.findViewById(R.id.llSearch).performClick();
        return open(MailGroupSelectActivity.class, next(select));
    }

    private static Intent next(Activity from) {
        // Each call takes the oldest started intent off Robolectric's queue, so calls must follow
        // the clicks in order.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the add-person icon, checks the staff named in the picker and confirms. */
    private static void pick(Activity writer, int icon, String name) {
        writer.findViewById(icon).performClick();
        MailPersonSelectActivity select = open(MailPersonSelectActivity.class, next(writer));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rvContactor);
        MailStaffAdapter adapter = (MailStaffAdapter) list.getAdapter();
        // Every row with that name is ticked, so duplicate names are all picked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getStaffname())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        select.findViewById(R.id.tvSure).performClick();
        ServerRule.settle();
    }

    /** "staffid:to" or "staffid:cc" for each receipt of the letter with the title. */
    private List<String> receiptsOf(String title) {
        // Joins letters to receipts by their send id, in letter order and then receipt order.
        MailApi.Mail m = MailApi.mail(server.data());
        List<String> out = new ArrayList<String>();
        for (MailApi.Letter l : m.letters) {
            for (MailApi.Receipt rc : m.receipts) {
                if (l.title.equals(title) && rc.lettersendid.equals(l.lettersendid)) {
                    out.add(rc.staffid + (rc.copy ? ":cc" : ":to"));
                }
            }
        }
        return out;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void clickText(Dialog dialog, String text) {
        // If no view has the text, find returns null and the click throws, failing the test.
        View v = find(dialog.getWindow().getDecorView(), text);
        v.performClick();
    }

    /**
     * Depth-first search that returns the first TextView, the view itself before its children,
     * whose text matches exactly.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
