package com.welvolix.property.ui.activity.complain;

import static com.welvolix.property.Screens.click;
import static com.welvolix.property.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.welvolix.property.R;
import com.welvolix.property.Screens;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.complain.detail.ComFinishDetailActivity;
import com.welvolix.property.ui.activity.complain.detail.ComHandDetailActivity;
import com.welvolix.server.ComplainApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Complaints: the list's tabs, accepting, finishing with a reply, the finished detail. */
@RunWith(RobolectricTestRunner.class)
public class ComplainFlowTest {

    /**
     * Every test signs in through this rule, and ComplainApi.byId reads or edits its data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Screens screens = new Screens();

    @After
    public void destroyScreens() {
        screens.destroyAll();
    }

    @Test
    public void acceptedComplaintFinishedWithReplyShowsAsFinished() throws Exception {
        server.signIn("zhangwei");
        Activity home = open(HomeActivity.class, null);
        // The module's label has no click listener of its own. The walk climbs to the first
        // ancestor that has one.
        View module = text(home, "投诉");
        while (!module.hasOnClickListeners()) {
            module = (View) module.getParent();
        }
        click(module);
        // Follows the activity that home started and checks it is the complaint list.
        Activity list = open(ComplainListActivity.class, home);

        click(find(list, R.id.tvAccept, "3001"));
        assertEquals("受理成功!", ShadowToast.getTextOfLatestToast());
        // find() skips views that are not shown, so null here means the complaint left the visible
        // pending tab.
        assertNull(find(list, R.id.rlContent, "3001"));

        click(text(list, "处理中"));
        click(find(list, R.id.tvFinish, "3001"));
        Activity edit = open(ComplainFinishEditAct.class, list);
        ((EditText) edit.findViewById(R.id.etFinishContent)).setText("已与楼上住户沟通，夜间不再施工。");
        click(edit.findViewById(R.id.tvSure));
        assertEquals("处理成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // After finishing, the complaint is gone from the handling tab as well.
        assertNull(find(list, R.id.rlContent, "3001"));

        click(text(list, "已完成"));
        click(find(list, R.id.rlContent, "3001"));
        Activity detail = open(ComFinishDetailActivity.class, list);
        // text() returns null when no view shows the string, so assertNotNull checks that it is on
        // screen.
        assertNotNull(text(detail, "已完成"));
        assertNotNull(text(detail, "已与楼上住户沟通，夜间不再施工。"));
        assertEquals(ComplainApi.FINISHED, ComplainApi.byId(server.data(), "3001").state);
    }

    @Test
    public void finishingWithAnEmptyReplyIsRefused() throws Exception {
        server.signIn("zhangwei");
        Activity list = open(ComplainListActivity.class, null);
        click(text(list, "处理中"));
        click(find(list, R.id.tvFinish, "3004"));
        Activity edit = open(ComplainFinishEditAct.class, list);

        click(edit.findViewById(R.id.tvSure));

        assertEquals("请填写处理结果", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(ComplainApi.HANDLING, ComplainApi.byId(server.data(), "3004").state);
    }

    @Test
    public void theDetailsShowTheComplaintInHandAndTheOwnersEvaluation() throws Exception {
        server.signIn("zhangwei");
        // The evaluation is written into the data before the list loads, so the finished detail
        // reads it.
        ComplainApi.byId(server.data(), "3006").complainuserremarks = "换得很快，谢谢。";
        ComplainApi.byId(server.data(), "3006").complainuserstar = "4";
        Activity list = open(ComplainListActivity.class, null);
        click(text(list, "处理中"));
        click(find(list, R.id.rlContent, "3004"));
        Activity inHand = open(ComHandDetailActivity.class, list);
        assertNotNull(text(inHand, "前台客服接电话时态度冷淡，问题没有解决。"));

        click(text(list, "已完成"));
        click(find(list, R.id.rlContent, "3006"));
        Activity finished = open(ComFinishDetailActivity.class, list);
        assertNotNull(text(finished, "换得很快，谢谢。"));
        RatingBar stars = (RatingBar) finished.findViewById(R.id.rbStars);
        // Five stars are shown, and the rating 4 comes from the string "4".
        assertEquals(5, stars.getNumStars());
        assertEquals(4f, stars.getRating(), 0f);
    }

    @Test
    public void aComplaintFinishedMeanwhileOffersARetryInPlaceOfItsDetails() throws Exception {
        server.signIn("zhangwei");
        Activity list = open(ComplainListActivity.class, null);
        click(text(list, "处理中"));
        // The state is changed after the list has loaded but before the detail opens, so the
        // detail's own load finds no order in hand.
        ComplainApi.byId(server.data(), "3004").state = ComplainApi.FINISHED;
        click(find(list, R.id.rlContent, "3004"));
        Activity inHand = open(ComHandDetailActivity.class, list);

        assertNotNull(text(inHand, "加载失败，点击重试"));
        // The loading text must be replaced by the retry text, not shown alongside it.
        assertNull(text(inHand, "加载中…"));
    }

    /** Starts the screen (the one that from started, or a fresh one) and lets it load. */
    private Activity open(Class<? extends Activity> cls, Activity from) {
        // With no from screen a fresh one is started; otherwise the activity that from started is
        // followed. The class is asserted either way.
        Activity a = from == null ? screens.start(cls, null) : screens.next(from);
        assertEquals(cls, a.getClass());
        return a;
    }

    /** The shown view with this id whose tag is the complaint id (the rows tag their views so). */
    private static View find(Activity a, int id, String complainId) {
        return find(a.getWindow().getDecorView(), id, complainId);
    }

    private static View find(View v, int id, String tag) {
        // Hidden subtrees are skipped whole, so rows on tabs not shown never match.
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id && tag.equals(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
