/*
 * Stand-in for com.liulishuo.magicprogresswidget.MagicProgressBar (MagicProgressWidget, not served
 * here): a rounded bar filled to the percent it is set to (0..1), by setPercent (also the
 * "percent" property an ObjectAnimator drives) or setSmoothPercent (animated).
 */
package com.liulishuo.magicprogresswidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressBar extends View {

    private static final int FILL_COLOR = Color.parseColor("#FF5A9E3F");
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFE3E3E3");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercent;
    private ObjectAnimator mAnimator;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        percent = Math.max(0f, Math.min(1f, percent));
        if (percent != mPercent) {
            mPercent = percent;
            invalidate();
        }
    }

    public void setSmoothPercent(float percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ObjectAnimator.ofFloat(this, "percent", mPercent, percent);
        mAnimator.setDuration((long) (Math.abs(percent - mPercent) * 1000) + 1);
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2f;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        mPaint.setColor(BACKGROUND_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mPercent > 0) {
            mRect.right = getPaddingLeft() + Math.max(h, w * mPercent);
            mPaint.setColor(FILL_COLOR);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
