/*
 * Exercises notices, contacts, departments, the profile and sign-out through the real screens,
 * starting from Home's tabs once a user is signed in on the ServerRule. Screens owns the
 * activities. start() builds one, next(a) yields the screen that the last click on a opened, and
 * destroyAll() after each test tears all of them down. Writes are checked twice: on screen through
 * toasts, finishing state and rows, and directly in server.data() so that a change seen only in
 * the UI does not pass.
 */
package com.welvolix.property.people;

import static com.welvolix.property.Screens.click;
import static com.welvolix.property.Screens.row;
import static com.welvolix.property.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.Screens;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.LoginActivity;
import com.welvolix.property.ui.activity.SplashActivity;
import com.welvolix.property.ui.activity.home_connector.StaffActivity;
import com.welvolix.property.utils.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Notices, contacts and the own profile and settings, through the real screens from the home tabs
 * that open them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Screens screens = new Screens();

    /**
     * Without this, activities built in one test would stay alive in Robolectric's process after
     * that test ends.
     */
    @After
    public void destroyScreens() {
        screens.destroyAll();
    }

    /**
     * Always signs in as zhangwei, then clicks the given tab id so its content is showing before
     * the caller continues.
     */
    private Activity home(int tab) {
        server.signIn("zhangwei");
        HomeActivity home = screens.start(HomeActivity.class, null);
        click(home.findViewById(tab));
        return home;
    }

    /** The notice list, opened from Home's 消息 tab. */
    private Activity noticeList() throws Exception {
        // llPublic, on the messages tab, opens the notice list; next() returns that list screen.
        Activity home = home(R.id.home_task_rb);
        click(home.findViewById(R.id.llPublic));
        return screens.next(home);
    }

    @Test
    public void aPublishedNoticeShowsAtTheTopOfTheListAndInTheTicker() throws Exception {
        Activity list = noticeList();
        click(list.findViewById(R.id.operating_icon_button));
        Activity send = screens.next(list);

        // The first press, with both fields empty, must be refused with the empty-title toast;
        // only then are the fields filled in.
        click(send.findViewById(R.id.operating_icon_button));
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.etTitle)).setText("停水通知");
        ((EditText) send.findViewById(R.id.etContent)).setText("明日9:00至12:00二号楼停水检修。");
        click(send.findViewById(R.id.operating_icon_button));

        assertEquals("公告发布成功!", ShadowToast.getTextOfLatestToast());
        // On success the send screen finishes, which brings back the list screen that opened it.
        assertTrue(send.isFinishing());
        // a second one within the same second: the later first, in the list and on Home alike
        click(list.findViewById(R.id.operating_icon_button));
        Activity second = screens.next(list);
        ((EditText) second.findViewById(R.id.etTitle)).setText("停电通知");
        ((EditText) second.findViewById(R.id.etContent)).setText("明日14:00至15:00二号楼停电检修。");
        click(second.findViewById(R.id.operating_icon_button));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvContent);
        // Five rows: the two notices just published plus those the data already held. The newer of
        // the two heads the list.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertNotNull(text(rows.getChildAt(0), "停电通知"));
        // A fresh HomeActivity is started so that the ticker comes from a new fetch, not from the
        // Home built earlier.
        HomeActivity again = screens.start(HomeActivity.class, null);
        assertEquals("最新公告:停电通知", ((TextView) again.findViewById(R.id.astNotice)).getText().toString());
    }

    @Test
    public void aNoticeSearchShowsOnlyItsOwnRows() throws Exception {
        Activity list = noticeList();
        click(list.findViewById(R.id.llSearch));
        Activity search = screens.next(list);

        // Repeating "值班" after a search that found nothing gives 2 again, so each search replaces
        // the rows instead of adding to them. An empty key shows no rows.
        assertEquals(2, shownRows(search, "值班"));
        assertEquals(0, shownRows(search, "停车"));
        assertEquals(2, shownRows(search, "值班"));
        assertEquals(0, shownRows(search, ""));
    }

    /** Searches the key on the search screen; the rows that its list then shows. */
    private static int shownRows(Activity search, String key) {
        ((EditText) search.findViewById(R.id.search_text_et)).setText(key);
        click(search.findViewById(R.id.search_button));
        // getChildCount counts laid-out rows rather than adapter items, which is enough for
        // results this short.
        return ((RecyclerView) search.findViewById(R.id.history_lv)).getChildCount();
    }

    @Test
    public void contactsAreFoundByNameAndTheCardDialsTheirPhone() throws Exception {
        Activity home = home(R.id.home_me_rb);
        click(home.findViewById(R.id.llSearch));
        Activity search = screens.next(home);
        ((EditText) search.findViewById(R.id.search_text_et)).setText("李");
        click(search.findViewById(R.id.search_button));

        RecyclerView rows = (RecyclerView) search.findViewById(R.id.history_lv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // row() picks the result row that shows the name, and clicking it opens that contact's
        // card.
        click(row(rows, "李娜"));
        Activity card = screens.next(search);
        assertEquals("13800000002", ((TextView) card.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("工程部", ((TextView) card.findViewById(R.id.tvDepartment)).getText().toString());
        click(card.findViewById(R.id.ivSendPhone));
        Intent dial = shadowOf(card).getNextStartedActivity();
        // ACTION_DIAL with a tel: uri opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void theContactSearchPagesOnAndANewKeyStartsAtItsFirstPage() throws Exception {
        Activity home = home(R.id.home_me_rb);
        click(home.findViewById(R.id.llSearch));
        Activity search = screens.next(home);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.history_lv);
        ((EditText) search.findViewById(R.id.search_text_et)).setText("保洁");
        click(search.findViewById(R.id.search_button));
        // The first page of results holds 10 contacts.
        assertEquals(10, rows.getAdapter().getItemCount());

        // Each push is a drag up over the refresh layout. It touches down at the centre, makes ten
        // moves that each rise by height/20 at 16 ms steps, for half the height in all, and lifts
        // at t+176. The first push reaches the end of the list and the second goes past it, which
        // loads the next page.
        Rect r = new Rect();
        search.findViewById(R.id.slRefresh).getGlobalVisibleRect(r);
        for (int push = 0; push < 2; push++) {                // to the list's end, then past it
            long t = SystemClock.uptimeMillis();
            search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
            for (int i = 1; i <= 10; i++) {
                search.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, r.exactCenterX(), r.exactCenterY() - i * r.height() / 20f, 0));
            }
            search.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY() - r.height() / 2f, 0));
            ServerRule.settle();
        }
        // 11 = 10 from the first page plus the one contact the second page returns.
        assertEquals(11, rows.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.search_text_et)).setText("李");
        click(search.findViewById(R.id.search_button));
        // A new key shows its own first page (1 row) instead of adding to the 11 already loaded.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCardWithoutAPhoneNumberDialsNothing() throws Exception {
        // The number is blanked before anyone signs in; 2002 is lina's staffId, the same id the
        // repair test checks after assigning to her.
        server.data().staffByLogin("lina").staffphone = "";
        server.signIn("zhangwei");
        Intent intent = new Intent().putExtra("staffId", "2002");
        Activity card = screens.start(StaffActivity.class, intent);
        // With no number, tvPhone shows its hint instead of text.
        assertEquals("暂无联系号码", ((TextView) card.findViewById(R.id.tvPhone)).getHint().toString());

        click(card.findViewById(R.id.ivSendPhone));
        assertEquals("号码为空，无法拨打!", ShadowToast.getTextOfLatestToast());
        // A null here means the card started no dialer at all.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void aSmallDepartmentOpensTheStaffDialogAndALargeOneItsOwnList() throws Exception {
        Activity home = home(R.id.home_me_rb);
        click(home.findViewById(R.id.llGroup));
        Activity groups = screens.next(home);
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.rvGroup);

        // This department's row opens a dialog listing its staff. Clicking the dialog's first item
        // opens that person's card.
        click(row(rows, "工程部"));
        ListView staff = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        staff.performItemClick(staff.getChildAt(0), 0, 0);
        assertEquals("李娜", ((TextView) screens.next(groups).findViewById(R.id.tvName)).getText().toString());

        // This department's row opens a separate screen with its 11 members instead of a dialog.
        click(row(rows, "保洁部"));
        Activity inner = screens.next(groups);
        assertEquals("保洁部", ((TextView) inner.findViewById(R.id.tvGroup)).getText().toString());
        RecyclerView members = (RecyclerView) inner.findViewById(R.id.rvContactor);
        assertEquals(11, members.getAdapter().getItemCount());
        assertNotNull(text(members.getChildAt(0), "陈晨"));
    }

    @Test
    public void anEditedAddressIsSaved() throws Exception {
        Activity home = home(R.id.home_more_rb);
        click(home.findViewById(R.id.rlMyselfAbout));
        Activity profile = screens.next(home);
        assertNotNull(text(profile, "北京市朝阳区望京街道1号"));

        // The address row is the parent of its "地址" label, so the click goes to the whole row.
        click((android.view.View) text(profile, "地址").getParent());
        Activity edit = screens.next(profile);
        ((EditText) edit.findViewById(R.id.etInfo)).setText("北京市朝阳区望京街道2号");
        click(edit.findViewById(R.id.operating_button));
        // The edit screen closes and the profile already shows the new address. The server value
        // changes only when the profile's own save button is pressed below.
        assertTrue(edit.isFinishing());
        assertNotNull(text(profile, "北京市朝阳区望京街道2号"));
        click(profile.findViewById(R.id.operating_button));

        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        assertEquals("北京市朝阳区望京街道2号", server.data().staffByLogin("zhangwei").staffaddress);
    }

    @Test
    public void signingOutReturnsToLoginAndTheNextStartAsksForSignIn() throws Exception {
        Activity home = home(R.id.home_more_rb);
        // The session id is read before signing out, so the test can check afterwards that the
        // server dropped that session.
        String sid = SpUtils.getString(home, "my_sid");
        click(home.findViewById(R.id.llSet));
        Activity settings = screens.next(home);
        click(settings.findViewById(R.id.tvExit));

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        // Signing out blanks the stored session id and finishes both the settings screen and Home.
        assertEquals("", SpUtils.getString(settings, "my_sid"));
        assertEquals(null, server.data().sessionStaff(sid));
        Activity splash = screens.start(SplashActivity.class, null);
        // Runs main-looper work that falls due within three seconds of virtual time, so the splash
        // screen gets to decide where to go next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtils.getString(splash, "my_sid").length() > 0);
    }
}
