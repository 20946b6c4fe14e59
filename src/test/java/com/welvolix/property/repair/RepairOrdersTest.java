/*
 * Takes repair orders through the real screens once a user is signed in, checking each action both
 * in the UI and in RepairApi's order table in server.data(). An order is found by repair id and
 * state together. order() fails when no record of that repair is in that state, so a bare
 * order(...) call is itself an assertion. After a ViewPager page switch the list has to be settled
 * before its rows exist. Screens tracks every activity started, and all of them are destroyed
 * after each test.
 */
package com.welvolix.property.repair;

import static com.welvolix.property.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.Screens;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.activity.repair.RepairFinishOkActivity;
import com.welvolix.property.ui.activity.repair.RepairHandDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairListActivity;
import com.welvolix.property.ui.activity.repair.RepairSituationActivity;
import com.welvolix.server.RepairApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Repair orders through the real screens against the stand-in server: accept, assign, complete
 * with its timeline, a completion without its remark refused, and a transferred order deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrdersTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Screens screens = new Screens();

    @After
    public void destroyScreens() {
        screens.destroyAll();
    }

    @Test
    public void acceptingAPendingOrderMovesItToHandling() {
        server.signIn("zhangwei");
        RepairListActivity list = screens.start(RepairListActivity.class, null);

        // The list opens on its first page, where order 1 waits; row() finds the row by the repair
        // id in its tag.
        click(row(list, "1"));                                  // 厨房水管接口漏水
        Activity detail = screens.next(list);
        // For a pending order, tvThree carries the accept action.
        assertEquals("受理工单", text(detail, R.id.tvThree));
        click(detail.findViewById(R.id.tvThree));

        assertEquals("受理成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // 2001 is zhangwei's staff id. Accepting creates a HANDLING record of order 1 that is
        // assigned to him.
        assertEquals("2001", order("1", RepairApi.HANDLING).staffid);
        // gone from the pending tab; the handling tab shows it with its finish button
        ((ViewPager) list.findViewById(R.id.vpList)).setCurrentItem(1);
        ServerRule.settle();
        View handling = row(list, "1");
        // The finish button is searched for in the row's parent, since the rlContent row alone may
        // not contain it.
        assertNotNull(((View) handling.getParent()).findViewById(R.id.tvFinish));
    }

    @Test
    public void aPendingOrderIsAssignedToAStaffMember() {
        server.signIn("zhangwei");
        RepairListActivity list = screens.start(RepairListActivity.class, null);
        click(row(list, "2"));
        Activity detail = screens.next(list);
        click(detail.findViewById(R.id.tvOne));                 // 指派工单
        Activity picker = screens.next(detail);

        // The check control inside lina's row selects her. tvSure then asks for confirmation in a
        // tip dialog, which confirm() accepts.
        click(staffRow(picker, "李娜").findViewById(R.id.scCheck));
        click(picker.findViewById(R.id.tvSure));
        confirm();

        assertEquals("指派成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertTrue(detail.isFinishing());
        // 2002 is lina's id, so the order is now handled by the person chosen.
        assertEquals("2002", order("2", RepairApi.HANDLING).staffid);
    }

    @Test
    public void aCompletedOrderShowsAsFinishedWithItsTimeline() {
        server.signIn("lina");
        RepairListActivity list = screens.start(RepairListActivity.class, null);
        ((ViewPager) list.findViewById(R.id.vpList)).setCurrentItem(1);   // 处理中
        ServerRule.settle();
        click(row(list, "4"));
        Activity detail = screens.next(list);
        click(detail.findViewById(R.id.tvThree));               // 处理完成
        Activity situation = screens.next(detail);
        ((EditText) situation.findViewById(R.id.etDes)).setText("疏通了地漏");
        click(situation.findViewById(R.id.tvFinishRepair));

        assertEquals(RepairFinishOkActivity.class.getName(),
                shadowOf(situation).getNextStartedActivity().getComponent().getClassName());
        // The call alone asserts that order 4 now has a FINISHED record.
        order("4", RepairApi.FINISHED);

        ((ViewPager) list.findViewById(R.id.vpList)).setCurrentItem(3);   // 已完成
        ServerRule.settle();
        click(row(list, "4"));
        Activity finished = screens.next(list);
        assertEquals("已完成", text(finished, R.id.tvType));
        click(finished.findViewById(R.id.rlFollow));
        Activity follow = screens.next(finished);
        RecyclerView timeline = (RecyclerView) follow.findViewById(R.id.rvContent);
        // Three entries in the timeline, newest first: the completion with its remark, then the
        // acceptance.
        assertEquals(3, timeline.getChildCount());
        assertEquals("李娜 完成了维修：疏通了地漏（免费）", itemText(timeline, 0));
        assertEquals("李娜 受理了工单", itemText(timeline, 1));
    }

    @Test
    public void aCompletionWithoutItsRemarkIsRefused() {
        Activity detail = linasOrderInHand();
        click(detail.findViewById(R.id.tvThree));
        Activity situation = screens.next(detail);
        assertTrue(situation instanceof RepairSituationActivity);
        click(situation.findViewById(R.id.tvFinishRepair));    // no remark typed

        assertEquals("请填写处理情况", ShadowToast.getTextOfLatestToast());
        assertFalse(situation.isFinishing());
        // Still HANDLING: the refused completion left the order unchanged.
        order("4", RepairApi.HANDLING);
    }

    @Test
    public void aTransferredOrderIsDeletedFromItsSendersList() {
        Activity detail = linasOrderInHand();
        click(detail.findViewById(R.id.tvOne));                 // 工单流转
        Activity picker = screens.next(detail);
        click(staffRow(picker, "张伟").findViewById(R.id.scCheck));
        click(picker.findViewById(R.id.tvSure));
        confirm();
        assertEquals("流转成功!", ShadowToast.getTextOfLatestToast());

        RepairListActivity list = screens.start(RepairListActivity.class, null);
        ((ViewPager) list.findViewById(R.id.vpList)).setCurrentItem(2);   // 已转出
        ServerRule.settle();
        click(row(list, "4"));
        Activity turnedOut = screens.next(list);
        click(turnedOut.findViewById(R.id.tvOne));              // 删除
        confirm();

        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // After the transfer, repair 4 has both a TURNOUT record (the sender's) and a HANDLING
        // record (the receiver's). The delete sets cleared only on the sender's copy.
        assertTrue(order("4", RepairApi.TURNOUT).cleared);
        assertFalse(order("4", RepairApi.HANDLING).cleared);
    }

    // ------------------------------------------------------------------ helpers

    /** Signed in as lina, the detail of her order in hand (4). */
    private Activity linasOrderInHand() {
        server.signIn("lina");
        // Opens the detail screen directly with a repairId extra, skipping the list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RepairHandDetailActivity.class);
        i.putExtra("repairId", "4");
        return screens.start(RepairHandDetailActivity.class, i);
    }

    /** Confirms the tip dialog that the screen shows. */
    private static void confirm() {
        // Takes the newest dialog, and fails at once if the screen showed none.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        click(d.findViewById(R.id.color_dialog_positive));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String itemText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvItemEvaluate)).getText().toString();
    }

    /** The list row (rlContent) of a repair order, tagged with its repair id. */
    private static View row(Activity a, String repairId) {
        // Walks every view under the decor view and returns the first rlContent whose tag equals
        // the repair id string. A tag of another type never matches.
        for (View v : all(a.getWindow().getDecorView())) {
            if (v.getId() == R.id.rlContent && repairId.equals(v.getTag())) {
                return v;
            }
        }
        throw new AssertionError("no row of repair " + repairId);
    }

    /** The staff picker's row with that name. */
    private static View staffRow(Activity a, String name) {
        for (View v : all(a.getWindow().getDecorView())) {
            if (v.getId() == R.id.tvName && name.equals(((TextView) v).getText().toString())) {
                View row = v;
                // Climbs from the name text up through its parents until it reaches the view that
                // contains the check control, which is the row.
                while (row.findViewById(R.id.scCheck) == null) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        throw new AssertionError("no staff row " + name);
    }

    /**
     * Collects the root and all its descendants, depth first, in pre-order, so that rows are found
     * in layout order.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<View>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(all(g.getChildAt(i)));
            }
        }
        return out;
    }

    private RepairApi.Order order(String repairId, String state) {
        // A linear scan that returns the first record matching both the repair id and the state.
        for (RepairApi.Order o : RepairApi.tables(server.data()).orders) {
            if (o.repairid.equals(repairId) && o.state.equals(state)) {
                return o;
            }
        }
        throw new AssertionError("no " + state + " order of repair " + repairId);
    }
}
