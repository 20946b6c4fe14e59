/*
 * Draws a round check box whose look follows one fraction from 0 to 1, kept apart from the checked
 * flag. setChecked stores the flag at once, then either jumps the fraction to its end value or
 * animates it there. onDraw grows the fill and fades in the tick by that fraction. Clicks go
 * through toggle, which always animates.
 */
package com.welvolix.property.widget.SmoothCheckBox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A click toggles it. setChecked(checked, true) changes it with a short animation. Every
 * setChecked and toggle tells the OnCheckedChangeListener, also when the state stays the same
 * (the lists rely on that to write a row's state back when it is bound).
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int ANIM_DURATION = 200;

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    /** 0 = drawn unchecked, 1 = drawn checked. */
    private float mFraction;
    /**
     * The running animation, if any; it is kept so that the next setChecked can cancel it before
     * starting another.
     */
    private ValueAnimator mAnimator;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    /**
     * Stroke widths are in dp, scaled by the display density. The click listener is set here, so
     * setting another OnClickListener on this view replaces the toggle.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(1.5f * density);
        mRingPaint.setColor(0xFFDDDDDD);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0xFF2E7D32);
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeWidth(2f * density);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setColor(0xFFFFFFFF);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, true);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        mChecked = checked;
        // Cancelling leaves mFraction where the animation stopped, and the new animation starts
        // from there: toggled back at 0.4 on the way to checked, it runs from 0.4 to 0.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        float target = checked ? 1f : 0f;
        // No animator is made when the fraction is already at the target, as in a repeated
        // setChecked(true, true); the else branch still sets the fraction and redraws.
        if (animate && mFraction != target) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target);
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
        // The listener hears the new state at once, before an animation has finished.
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring's stroke width is subtracted so the ring stays inside the view: a 48 px view at
        // density 2 has cx 24 and a stroke of 3, so the radius is 21.
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        if (mFraction > 0f) {
            // The fill grows from the centre with the fraction, and the tick's alpha follows it:
            // at 0.5 the fill has half the radius and the tick is drawn with alpha 127.
            canvas.drawCircle(cx, cy, radius * mFraction, mFillPaint);
            mTick.reset();
            // The tick's points are fractions of the radius, so the tick scales with the view.
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            mTickPaint.setAlpha((int) (255 * mFraction));
            canvas.drawPath(mTick, mTickPaint);
        }
    }
}
