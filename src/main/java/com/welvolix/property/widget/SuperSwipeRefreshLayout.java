/*
 * Places one content child between a header container above and a footer container below, and
 * turns vertical drags into a shared offset that moves them into view. The touch methods compute
 * mOffset from the finger's travel, setOffset requests a new layout, and onLayout positions the
 * header, footer and (optionally) the content from that offset. On release the offset decides
 * between pinning the header or footer through setRefreshing/setLoadMore, which also fire the
 * listener, or going back to zero. While either flag is set every touch is refused until the
 * caller clears it.
 */
package com.welvolix.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull down to refresh, pull up to load more, around one content child (a list).
 * <p>
 * The header view (setHeaderView) sits above the content and comes into view as the user drags
 * down while the content is at its top; the footer view (setFooterView) comes up from below as
 * the user drags up while the content is at its end. While dragging, the listeners hear the
 * distance and whether letting go now would fire (onPullEnable / onPushEnable); letting go past
 * the header's (footer's) height keeps it shown and fires onRefresh (onLoadMore), otherwise it
 * springs back. setRefreshing(false) / setLoadMore(false) hide them again when the load ends.
 * With setTargetScrollWithLayout(true) the content moves with the header/footer.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /**
     * The offset is half of the finger's travel: dragging 200 px down gives an offset of 100.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Header and footer are both 50 dp high; at a density of 2 that is 100 px after the truncating
     * cast in the constructor.
     */
    private static final int DEFAULT_HEIGHT_DP = 50;

    /**
     * The constructor adds both containers first, so they are children 0 and 1 and any other child
     * is the content.
     */
    private final FrameLayout mHeadContainer;
    private final FrameLayout mFootContainer;
    private View mTarget;

    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;

    private final int mTouchSlop;
    private final int mDefaultHeight;
    private boolean mTargetScrollWithLayout = true;

    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** How far the header (positive) or the footer (negative) is pulled into view, in pixels. */
    private int mOffset;

    private float mInitialDownY;
    private boolean mBeingPulled;
    private boolean mBeingPushed;
    /**
     * Last value sent to onPullEnable/onPushEnable, so those fire only when the threshold is
     * crossed; up and cancel reset it.
     */
    private boolean mEnableShown;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mHeadContainer = new FrameLayout(context);
        mFootContainer = new FrameLayout(context);
        addView(mHeadContainer);
        addView(mFootContainer);
        // Without this flag getChildDrawingOrder is never consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    /** The content first, then the header and footer (children 0 and 1) over it. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // With three children (header 0, footer 1, content 2): i=0 gives 2, i=1 gives 0, i=2 gives
        // 1, so the content is drawn first and the containers over it.
        return i < childCount - 2 ? i + 2 : i - (childCount - 2);
    }

    public void setHeaderView(View child) {
        mHeadContainer.removeAllViews();
        if (child != null) {
            // The child is forced to the fixed header height, whatever height it asks for.
            mHeadContainer.addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight()));
        }
    }

    public void setFooterView(View child) {
        mFootContainer.removeAllViews();
        if (child != null) {
            mFootContainer.addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight()));
        }
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeadContainer.setBackgroundColor(color);
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows (true) or hides (false) the header as refreshing; does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Refreshing and loading exclude each other; the header is pinned fully open at its own
        // height.
        if (refreshing) {
            mLoadingMore = false;
            setOffset(headerHeight());
        } else if (mOffset > 0) {
            setOffset(0);
        }
    }

    /** Shows (true) or hides (false) the footer as loading; does not call onLoadMore. */
    public void setLoadMore(boolean loadMore) {
        mLoadingMore = loadMore;
        if (loadMore) {
            mRefreshing = false;
            setOffset(-footerHeight());
        } else if (mOffset < 0) {
            setOffset(0);
        }
    }

    private int headerHeight() {
        return mDefaultHeight;
    }

    private int footerHeight() {
        return mDefaultHeight;
    }

    /**
     * Takes the first child that is neither container and keeps it; mTarget is never cleared
     * afterwards.
     */
    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeadContainer && child != mFootContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    private boolean canChildScrollUp() {
        // canScrollVertically(-1) is true while the content is not yet at its top, which blocks a
        // pull.
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return mTarget != null && mTarget.canScrollVertically(1);
    }

    private void setOffset(int offset) {
        // An unchanged offset costs no new layout; a changed one needs both a layout (positions)
        // and a redraw.
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes read above are replaced by the resolved measured size just below.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        ensureTarget();
        // Padding larger than the view clamps to zero instead of giving a negative spec.
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        // The containers take the full width, padding ignored, at their fixed height.
        mHeadContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight(), MeasureSpec.EXACTLY));
        mFootContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        ensureTarget();
        if (mTarget != null) {
            // With scrolling off the content stays put and the header/footer slide over it.
            int shift = mTargetScrollWithLayout ? mOffset : 0;
            int top = getPaddingTop() + shift;
            mTarget.layout(getPaddingLeft(), top, getPaddingLeft() + mTarget.getMeasuredWidth(),
                    top + mTarget.getMeasuredHeight());
        }
        // Header 100 px: offset 0 gives top -100 (hidden above), offset 60 gives -40, and any
        // negative (push) offset keeps it at -100.
        int headTop = Math.max(mOffset, 0) - headerHeight();
        mHeadContainer.layout(0, headTop, width, headTop + headerHeight());
        // View 800 px high: offset -100 puts the footer top at 700; zero or positive offsets leave
        // it just below the bottom at 800.
        int footTop = height + Math.min(mOffset, 0);
        mFootContainer.layout(0, footTop, width, footTop + footerHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // While a refresh or load is shown, or when disabled, the child gets every event.
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingPulled = false;
                mBeingPushed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialDownY;
                // A pull needs travel beyond the slop, a pull listener and content at its top;
                // with a slop of 8, dy 10 at the top starts a pull. Upward travel is tested only
                // when the pull test fails.
                if (dy > mTouchSlop && mPullListener != null && !canChildScrollUp()) {
                    mBeingPulled = true;
                } else if (-dy > mTouchSlop && mPushListener != null && !canChildScrollDown()) {
                    mBeingPushed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingPulled = false;
                mBeingPushed = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, so later moves arrive in
        // onTouchEvent.
        return mBeingPulled || mBeingPushed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                // Claiming the down keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialDownY;
                // Repeats the start test for gestures that reached this method without
                // interception.
                if (!mBeingPulled && !mBeingPushed) {
                    if (dy > mTouchSlop && mPullListener != null && !canChildScrollUp()) {
                        mBeingPulled = true;
                    } else if (-dy > mTouchSlop && mPushListener != null && !canChildScrollDown()) {
                        mBeingPushed = true;
                    }
                }
                if (mBeingPulled) {
                    // Finger 250 px down gives 125; moving back above the start clamps to 0
                    // instead of switching to the footer in the same gesture.
                    int distance = (int) (Math.max(0f, dy) * DRAG_RATE);
                    setOffset(distance);
                    mPullListener.onPullDistance(distance);
                    updateEnable(distance >= headerHeight(), true);
                } else if (mBeingPushed) {
                    int distance = (int) (Math.max(0f, -dy) * DRAG_RATE);
                    setOffset(-distance);
                    mPushListener.onPushDistance(distance);
                    updateEnable(distance >= footerHeight(), false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                boolean pulled = mBeingPulled;
                boolean pushed = mBeingPushed;
                mBeingPulled = false;
                mBeingPushed = false;
                mEnableShown = false;
                // Uses the offset of the last move: header 100 px, finger 220 px down gives offset
                // 110, so refresh starts.
                if (pulled && mOffset >= headerHeight()) {
                    // The flag is set before onRefresh so the listener already sees isRefreshing()
                    // true.
                    setRefreshing(true);
                    mPullListener.onRefresh();
                } else if (pushed && -mOffset >= footerHeight()) {
                    setLoadMore(true);
                    mPushListener.onLoadMore();
                } else {
                    // The spring back is an immediate jump to zero with no animation.
                    setOffset(0);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mBeingPulled = false;
                mBeingPushed = false;
                mEnableShown = false;
                setOffset(0);
                return true;
            default:
                return true;
        }
    }

    /**
     * One mEnableShown serves both directions because a gesture is either a pull or a push.
     */
    private void updateEnable(boolean enable, boolean pull) {
        if (enable != mEnableShown) {
            mEnableShown = enable;
            if (pull) {
                mPullListener.onPullEnable(enable);
            } else {
                mPushListener.onPushEnable(enable);
            }
        }
    }
}
