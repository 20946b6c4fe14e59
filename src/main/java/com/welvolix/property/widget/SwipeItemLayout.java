/*
 * Slides the second child, the content, left over the first, the actions, by an offset kept
 * between 0 and the actions' measured width. onInterceptTouchEvent hands a mostly horizontal drag
 * to onTouchEvent, which moves the offset with the finger. On release, onTouchEvent calls settle,
 * which jumps or animates to 0 or the full width. settle also sets mOpened and tells the delegate
 * only when that flag changes; startDrag reports the start of an opening. The actions width is
 * read from the actions view's last measure.
 */
package com.welvolix.property.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose content slides left to reveal the row's hidden actions (a delete button).
 * Two children: the first is the actions view (the bottom, as wide as it measures, at the right
 * edge), the second the row's content (the top, full width). Dragging the content left opens
 * the row; letting go past half the actions' width leaves it open, otherwise it closes. A tap on
 * an open row's content closes it; on a closed row it is the row's click. The delegate hears when a row starts to open, is opened and
 * is closed.
 */
public class SwipeItemLayout extends ViewGroup {

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }

    private static final int ANIM_DURATION = 200;

    private View mBottomView;
    private View mTopView;
    private SwipeItemLayoutDelegate mDelegate;
    /**
     * When false, both touch handlers give up at once, so the row neither drags nor closes on a
     * tap.
     */
    private boolean mSwipeAble = true;

    /** How far the content is slid left, 0 (closed) to the actions' width (open). */
    private int mOffset;
    /**
     * The state settle last chose. It changes as soon as settle runs, even while an animation is
     * still moving the offset.
     */
    private boolean mOpened;
    private ValueAnimator mAnimator;

    /**
     * How far in pixels the finger must move before a drag starts, taken from the platform's
     * ViewConfiguration.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The offset when the finger went down. A drag sets the offset relative to it, so a drag on an
     * open row starts from the open position.
     */
    private int mDownOffset;
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        mSwipeAble = swipeAble;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open() {
        settle(actionsWidth(), false);
    }

    public void close() {
        settle(0, false);
    }

    public void openWithAnim() {
        settle(actionsWidth(), true);
    }

    public void closeWithAnim() {
        settle(0, true);
    }

    /**
     * The actions view's last measured width, or 0 without an actions view.
     */
    private int actionsWidth() {
        return mBottomView == null ? 0 : mBottomView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with any other number of children fails here. The layout must list the actions
        // view first and the content view second.
        if (getChildCount() != 2) {
            throw new IllegalStateException("SwipeItemLayout needs two children: the actions view and the content view");
        }
        mBottomView = getChildAt(0);
        mTopView = getChildAt(1);
    }

    /**
     * Covers rows built in code: once a second child is added, the first becomes the actions view
     * and the second the content.
     */
    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (getChildCount() == 2) {
            mBottomView = getChildAt(0);
            mTopView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width it is given. Its height comes from the content,
        // unless the parent fixes it exactly.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mTopView == null) {
            setMeasuredDimension(width, 0);
            return;
        }
        LayoutParams topLp = mTopView.getLayoutParams();
        mTopView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, topLp.height));
        int height = mTopView.getMeasuredHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        LayoutParams bottomLp = mBottomView.getLayoutParams();
        // An explicit width on the actions view is used as is; otherwise the actions may be as
        // wide as the row. Its height always matches the row.
        int bottomWidthSpec = bottomLp.width >= 0
                ? MeasureSpec.makeMeasureSpec(bottomLp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        mBottomView.measure(bottomWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The content is measured again when the parent forced a different height, so both
        // children fill the same height.
        if (height != mTopView.getMeasuredHeight()) {
            mTopView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
        // An open row keeps its actions fully shown after a new measure, since their width may
        // have changed.
        if (mOpened) {
            mOffset = actionsWidth();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mTopView == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // The actions sit at the right edge and stay put. The content is shifted left by the
        // offset and fully covers the actions when the offset is 0.
        mBottomView.layout(width - mBottomView.getMeasuredWidth(), 0, width, height);
        mTopView.layout(-mOffset, 0, width - mOffset, height);
    }

    private void setOffset(int offset) {
        // The offset is clamped: dragging right past closed gives 0, and with 160 px wide actions,
        // a drag of 200 px to the left gives 160.
        mOffset = Math.max(0, Math.min(actionsWidth(), offset));
        if (mTopView != null) {
            // Laying out the content directly moves it without a full layout pass; drag and
            // animation steps depend on this.
            mTopView.layout(-mOffset, 0, getWidth() - mOffset, getHeight());
        }
        invalidate();
    }

    private void settle(final int target, boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Any target above zero counts as open. With no actions width the target is 0, so the row
        // counts as closed.
        final boolean open = target > 0;
        if (animate && mOffset != target) {
            mAnimator = ValueAnimator.ofInt(mOffset, target);
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        } else {
            setOffset(target);
        }
        // The delegate is told only when the state changes, and at once, before an animated move
        // ends.
        boolean changedState = open != mOpened;
        mOpened = open;
        if (changedState && mDelegate != null) {
            if (open) {
                mDelegate.onSwipeItemLayoutOpened(this);
            } else {
                mDelegate.onSwipeItemLayoutClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeAble || mTopView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                // Returning false on a down lets the children get taps. The down values are still
                // kept for the move check and for onTouchEvent.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // The gesture is taken only past the slop and when the move is more horizontal
                // than vertical, so mostly vertical moves stay with the children and the parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it instead of clicking the row
                if (mOpened && ev.getX() < getWidth() - actionsWidth()) {
                    closeWithAnim();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        mDragging = true;
        if (getParent() != null) {
            // Stops the parent, such as a scrolling list, from taking the gesture once the row is
            // being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Reported only when a drag starts from a closed row.
        if (!mOpened && mDelegate != null) {
            mDelegate.onSwipeItemLayoutStartOpen(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeAble || mTopView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the down event, so the row tracks the gesture itself from
            // here.
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked here, because the row already owns the
                // gesture.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    // A finger moving left makes dx negative and the offset larger: from closed, a
                    // finger 50 px left of its down point gives an offset of 50.
                    setOffset(mDownOffset - (int) (ev.getX() - mDownX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Half the actions' width decides: with actions 160 px wide, an offset of 81
                    // opens the row and 80 closes it.
                    if (mOffset > actionsWidth() / 2) {
                        openWithAnim();
                    } else {
                        closeWithAnim();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mOpened && ev.getX() < getWidth() - actionsWidth()) {
                        closeWithAnim();
                    } else {
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
