/*
 * Drives HomeActivity under Robolectric once a user is signed in on the ServerRule, then checks
 * what each home tab shows against the rule's data. Every test goes through home(), which signs in
 * before the activity is built and settles server work before anything is read. tab() clicks a
 * tab's radio button and settles again, so the tab that appears has already loaded. JUnit makes a
 * new test instance per test, so each test gets a fresh rule and its data.
 */
package com.welvolix.property.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.mail.MailInboxActivity;
import com.welvolix.property.ui.adapter.homeConnect.HomeContactAdapter;
import com.welvolix.server.IndexApi;
import com.welvolix.server.MailApi;
import com.welvolix.server.Staff;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home: HomeActivity's tabs against the stand-in server, from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The sign-in comes before buildActivity so that the activity's first requests carry that
     * session. setup() runs the create, start and resume steps, and settle() then lets the replies
     * reach the views.
     */
    private Activity home(String loginName) {
        server.signIn(loginName);
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerRule.settle();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Settling after the click matters because a tab may fetch its content when it is shown, and
     * the assertions that follow read that content.
     */
    private static void tab(Activity a, int id) {
        a.findViewById(id).performClick();
        ServerRule.settle();
    }

    @Test
    public void eachTabShowsTheServersData() {
        Activity a = home("zhangwei");
        View root = a.getWindow().getDecorView();
        assertEquals("最新公告:小区亮灯时间提醒", text(root, R.id.astNotice));
        // The grid size depends on who is signed in: zhangwei gets 8 modules here, while lina gets
        // 7 in the next test.
        assertEquals(8, ((GridView) a.findViewById(R.id.menuGv)).getAdapter().getCount());

        tab(a, R.id.home_task_rb);
        assertEquals("小区亮灯时间提醒", text(root, R.id.tvNewsContent));

        tab(a, R.id.home_me_rb);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rvContactor);
        HomeContactAdapter contacts = (HomeContactAdapter) list.getAdapter();
        // Only staff whose staffstatus is exactly "1" are counted, so the contact list must hold
        // those entries and no others.
        int inService = 0;
        for (Staff s : server.data().staff) {
            inService += "1".equals(s.staffstatus) ? 1 : 0;
        }
        assertEquals(inService, contacts.getItemCount());
        for (int i = 0; i < contacts.getItemCount(); i++) {
            // Each section must be no smaller than the one before, which proves the adapter is
            // sorted by section; the 'Z' check then pins the section that the name falls under.
            assertTrue(i == 0 || contacts.getSectionForPosition(i - 1) <= contacts.getSectionForPosition(i));
            if ("张伟".equals(contacts.getItem(i).staffname)) {
                assertEquals('Z', contacts.getSectionForPosition(i));
            }
        }
        // Comparing the first laid-out row with adapter item 0 checks that items are actually
        // bound to the row views.
        assertEquals(contacts.getItem(0).staffname, text(list.getChildAt(0), R.id.tvName));

        tab(a, R.id.home_more_rb);
        assertEquals("张伟", text(root, R.id.tvHomeMeName));
        assertEquals("客服主管-客服部", text(root, R.id.tvHomeMeWork));
    }

    @Test
    public void gridItemOpensItsScreen() {
        Activity a = home("lina");
        GridView grid = (GridView) a.findViewById(R.id.menuGv);
        // lina takes no complaints: her grid has no complaint module.
        assertEquals(7, grid.getAdapter().getCount());
        // Only the grid's laid-out children are searched. If none carries the label, nothing is
        // clicked and the intent read below is null.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("信箱".equals(text(grid.getChildAt(i), R.id.tv_item))) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MailInboxActivity.class.getName(), next.getComponent().getClassName());

        // The inbox is built from the captured intent, so it gets exactly the extras the grid item
        // put on it.
        Activity inbox = Robolectric.buildActivity(MailInboxActivity.class, next).setup().get();
        ServerRule.settle();
        RecyclerView letters = (RecyclerView) inbox.findViewById(R.id.rvInboxList);
        assertEquals(1, letters.getAdapter().getItemCount());
        assertEquals("夜间巡逻排班", text(letters.getChildAt(0), R.id.tvItemTitle));
    }

    @Test
    public void emptyMessageListShowsTheEmptyState() {
        // Both lists are emptied before home() builds the activity, so the first fetch already
        // returns nothing.
        IndexApi.notices(server.data()).clear();
        MailApi.mail(server.data()).receipts.clear();
        Activity a = home("wangfang");
        tab(a, R.id.home_task_rb);
        // With no notice and no receipt, the notice line, the mail line and the unread badge are
        // all hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tvNewsContent).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvMailContent).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvMailUnRead).getVisibility());
    }
}
