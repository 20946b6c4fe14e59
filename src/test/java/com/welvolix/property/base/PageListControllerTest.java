// PENDING: move to src/test/java/com/welvolix/property/base/ once BaseActivity compiles (it is still
// excluded through BaseActivity -> HomeActivity -> HomePageManager -> home fragments -> PublicHomeActivity,
// MySelfActivity, StaffActivity...). It passed against main b7c1837 with HomeActivity reduced to a bare
// BaseActivity in a throwaway clone.
package com.welvolix.property.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging of BasePageListController: the first page on initData, a pull up on its list asks for
 * the next page and appends it, and past the last page the rows stay as they are.
 * The rows come from a two-page source handled the way the list controllers handle an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PageListControllerTest {

    /**
     * Every hook is empty, and there is no event bus, loading layout or network receiver, so only
     * the controller under test loads anything.
     */
    public static class HostActivity extends BaseActivity {
        @Override protected int getContentViewLayoutID() { return R.layout.refresh_head; }
        @Override protected void initVariables() { }
        @Override protected void initViews() { }
        @Override protected void loadData() { }
        @Override protected boolean isBindEventBusHere() { return false; }
        @Override protected void onEventComming(EventCenter eventCenter) { }
        @Override protected boolean isShowLoadingLayout() { return false; }
        @Override protected boolean isRegisterNetChanger() { return false; }
    }

    /** Pages 1 and 2 hold three rows each; page 3 is empty. */
    static class TwoPageCon extends BasePageListController<String> {
        /**
         * Pages in the order they were asked for, so both the count and the order of requests can
         * be checked.
         */
        final List<String> asked = new ArrayList<>();

        TwoPageCon(BaseActivity context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void setItemData(BaseAdapterHelper helper, String item) {
            helper.setText(android.R.id.text1, item);
        }

        @Override
        protected void loadData() {
            asked.add(page.getP());
            int p = Integer.parseInt(page.getP());
            List<String> rows = new ArrayList<>();
            // p <= 2 makes page 3 and beyond empty. Page 2, for example, gives "2-1", "2-2",
            // "2-3".
            for (int i = 1; p <= 2 && i <= 3; i++) {
                rows.add(p + "-" + i);
            }
            // A refresh stops the spinner and replaces the rows; a load more stops the footer and
            // appends.
            if (stautus == refresh) {
                slRefresh.setRefreshing(false);
                mDatas.clear();
            } else {
                slRefresh.setLoadMore(false);
            }
            if (!rows.isEmpty()) {
                mDatas.addAll(rows);
                setInitData(true);
            } else if (stautus == refresh) {
                toggleEmpty(true);
            }
            mQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drags from y 700 to 200 in ten 50-pixel steps over 120 ms, an upward swipe. The looper is
     * then idled so the load runs before the asserts.
     */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 700 - i * 50, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 200, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstPageThenLoadMoreAppendsUntilTheLastPage() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TwoPageCon con = new TwoPageCon(activity);
        activity.setContentView(con.getRootView());
        con.initData();
        ShadowLooper.idleMainLooper();
        assertEquals("[1-1, 1-2, 1-3]", con.mDatas.toString());

        pullUp(con.slRefresh);
        // One pull asks for exactly one more page.
        assertEquals("[1, 2]", con.asked.toString());
        assertEquals(6, con.mDatas.size());
        assertEquals("2-3", con.mDatas.get(5));

        pullUp(con.slRefresh);
        assertEquals("[1, 2, 3]", con.asked.toString());
        assertEquals(6, con.mDatas.size());
        // An empty page past the end must not bring up the empty state over the rows already
        // shown.
        assertEquals(View.GONE, con.llEmpty.getVisibility());

        con.refresh();
        assertEquals("[1-1, 1-2, 1-3]", con.mDatas.toString());
        // A refresh starts again at page 1 and replaces the six rows with page 1's three.
        assertTrue(con.asked.get(con.asked.size() - 1).equals("1"));
    }
}
