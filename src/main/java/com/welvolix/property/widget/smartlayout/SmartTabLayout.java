/*
 * Fills a horizontal LinearLayout with one TextView per adapter page and attaches an inner
 * listener to the ViewPager. Pager scrolls move the indicator in TabStrip and scroll this view
 * together. A page selection recolours the titles. Each pager callback is passed on to the user's
 * listener after this handling. Tabs are made only in setViewPager, so it must be called again
 * after the adapter's pages change.
 */
package com.welvolix.property.widget.smartlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs over a ViewPager, one per page titled by the adapter's getPageTitle. Tapping a
 * tab shows its page; the indicator line under the tabs follows the pager as it scrolls, and the
 * selected tab's title is highlighted and scrolled into view. The pager's page changes are
 * passed on to the listener given to setOnPageChangeListener.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF2E7D32;
    private static final int NORMAL_COLOR = 0xFF828282;

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * The user's listener is held here because the pager's listener is taken by InternalListener,
     * so callers use this class's setOnPageChangeListener.
     */
    private ViewPager.OnPageChangeListener mUserListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least this view's width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mUserListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first. With a null pager, or a pager without an adapter, the strip
        // stays empty.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            // This replaces any listener already set on the pager with setOnPageChangeListener.
            viewPager.setOnPageChangeListener(new InternalListener());
            populateTabs();
        }
    }

    /** The tab view of a page, or null. */
    public View getTabAt(int position) {
        return mTabStrip.getChildAt(position);
    }

    private void populateTabs() {
        PagerAdapter adapter = mViewPager.getAdapter();
        int pad = dp(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, so each click listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Places the indicator under the current page at once, before any scroll event arrives.
        mTabStrip.onPageScrolled(mViewPager.getCurrentItem(), 0f);
        markSelected(mViewPager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab, moved on by the part of its width the pager offset covers: a 100 px tab
        // at left 300 in a 400 px view at offset 0.5 gives 300 + 50 - 150 = 200. A negative result
        // is clamped to 0.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class InternalListener implements ViewPager.OnPageChangeListener {
        /**
         * The last scroll state the pager reported.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mTabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (mUserListener != null) {
                mUserListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a swipe, onPageScrolled already moves the indicator. When the pager is idle,
            // as after a jump with no scrolling, the indicator is placed here instead.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
            }
            markSelected(position);
            if (mUserListener != null) {
                mUserListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mUserListener != null) {
                mUserListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** The row of tabs; draws the indicator under the selected one, sliding with the pager. */
    private static class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mIndicatorHeight;
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; this turns drawing on so the indicator
            // appears.
            setWillNotDraw(false);
            mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
            mIndicatorPaint.setColor(SELECTED_COLOR);
        }

        void onPageScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // getChildAt gives null past the last tab, so an empty strip draws no indicator.
            View tab = getChildAt(mPosition);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(mPosition + 1);
            // Between pages both edges move linearly: with tab 0 spanning 0 to 120 and tab 1
            // spanning 120 to 200, offset 0.5 gives left 60 and right 160.
            if (next != null && mOffset > 0f) {
                left = left + (next.getLeft() - left) * mOffset;
                right = right + (next.getRight() - right) * mOffset;
            }
            // The indicator is drawn along the strip's bottom edge, mIndicatorHeight pixels tall.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
