/*
 * Stand-in for com.jude.rollviewpage.RollPagerView (RollViewPager, not served here): a paging
 * banner over support-v4's ViewPager with a hint view (the project's HintView interface) laid over
 * its bottom. It plays itself: while attached and with more than one page it moves to the next
 * page every PLAY_DELAY ms of main-looper time (a delayed post, re-posted after each step),
 * pausing while a finger is down. The adapters in .adapter tell it when their data change.
 */
package com.jude.rollviewpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpage.adapter.StaticPagerAdapter;

public class RollPagerView extends FrameLayout {

    public static final int PLAY_DELAY = 3000;

    /** Maps pager positions to the hint's dots; a looping adapter puts in its own. */
    public interface HintViewDelegate {
        int getRealCount();

        int getRealPosition(int pagerPosition);
    }

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private HintView mHintView;
    private HintViewDelegate mHintViewDelegate;
    private boolean mTouching;

    private final Runnable mPlayStep = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getCount() <= 1 || mTouching) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next >= mAdapter.getCount() ? 0 : next, true);
            postDelayed(this, PLAY_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reach FrameLayout here, so the play delay stays fixed at PLAY_DELAY; the
     * RollViewPager library's own RollPagerView reads its play-delay and hint attributes from
     * them.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(delegate().getRealPosition(position));
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        mHintViewDelegate = delegate;
    }

    private HintViewDelegate delegate() {
        if (mHintViewDelegate != null) {
            return mHintViewDelegate;
        }
        return new HintViewDelegate() {
            public int getRealCount() {
                return mAdapter != null ? mAdapter.getCount() : 0;
            }

            public int getRealPosition(int pagerPosition) {
                return pagerPosition;
            }
        };
    }

    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            addView((View) hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        initHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        if (adapter instanceof StaticPagerAdapter) {
            ((StaticPagerAdapter) adapter).setRollPagerView(this);
        }
        mViewPager.setAdapter(adapter);
        int real = delegate().getRealCount();
        if (mHintViewDelegate != null && real > 1 && mViewPager.getCurrentItem() < real) {
            // A looping adapter starts in the middle of its repeats, on the first real page.
            int half = adapter.getCount() / 2;
            mViewPager.setCurrentItem(half - half % real, false);
        }
        dataSetChanged();
    }

    /** Called by the adapters after notifyDataSetChanged: new dots, and play restarts. */
    public void dataSetChanged() {
        initHint();
        startPlay();
    }

    private void initHint() {
        if (mHintView != null) {
            HintViewDelegate d = delegate();
            mHintView.initView(d.getRealCount(), d.getRealPosition(mViewPager.getCurrentItem()));
            if (mHintView instanceof View) {
                ((View) mHintView).setVisibility(d.getRealCount() > 1 ? VISIBLE : GONE);
            }
        }
    }

    private void startPlay() {
        removeCallbacks(mPlayStep);
        if (mAdapter != null && mAdapter.getCount() > 1 && getWindowToken() != null) {
            postDelayed(mPlayStep, PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            removeCallbacks(mPlayStep);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayStep);
        super.onDetachedFromWindow();
    }
}
