/*
 * Draws a marker drawable centred in the view, with a line drawable above it and one below it,
 * both centred on the same x. Sizes and drawables come from XML attributes. Missing sizes default
 * to density-based values, and missing drawables to grey colour drawables. The setters replace a
 * drawable or the marker size and redraw.
 */
package com.welvolix.property.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.welvolix.property.R;

/**
 * The marker column of a timeline row: a line from the top to the marker (begin line), the
 * marker, and a line from the marker to the bottom (end line). The first row drops its begin
 * line, the last its end line (setBeginLine(null) / setEndLine(null)).
 */
public class TimeLineMarker extends View {

    private int mMarkerSize;
    private int mLineSize;
    private Drawable mBeginLine;
    private Drawable mEndLine;
    private Drawable mMarkerDrawable;

    public TimeLineMarker(Context context) {
        this(context, null);
    }

    public TimeLineMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeLineMarker);
        // The defaults are 14 dp for the marker and 2 dp for the lines, turned into pixels with
        // the display density.
        mMarkerSize = a.getDimensionPixelSize(R.styleable.TimeLineMarker_markerSize, (int) (14 * density));
        mLineSize = a.getDimensionPixelSize(R.styleable.TimeLineMarker_lineSize, (int) (2 * density));
        mBeginLine = a.getDrawable(R.styleable.TimeLineMarker_beginLine);
        mEndLine = a.getDrawable(R.styleable.TimeLineMarker_endLine);
        mMarkerDrawable = a.getDrawable(R.styleable.TimeLineMarker_marker);
        a.recycle();
        // A drawable missing from XML gets a plain colour. A null passed to a setter later is
        // kept, and onDraw then skips that piece.
        if (mBeginLine == null) {
            mBeginLine = new ColorDrawable(0xFFDDDDDD);
        }
        if (mEndLine == null) {
            mEndLine = new ColorDrawable(0xFFDDDDDD);
        }
        if (mMarkerDrawable == null) {
            mMarkerDrawable = new ColorDrawable(0xFF9F9F9F);
        }
    }

    public void setBeginLine(Drawable beginLine) {
        mBeginLine = beginLine;
        invalidate();
    }

    public void setEndLine(Drawable endLine) {
        mEndLine = endLine;
        invalidate();
    }

    public void setMarkerDrawable(Drawable markerDrawable) {
        mMarkerDrawable = markerDrawable;
        invalidate();
    }

    public void setMarkerSize(int markerSize) {
        mMarkerSize = markerSize;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for just the marker plus padding. resolveSize lets an exact size from the
        // parent win and caps the result by an at-most size; the lines then stretch to fill the
        // height.
        int w = getPaddingLeft() + getPaddingRight() + mMarkerSize;
        int h = getPaddingTop() + getPaddingBottom() + mMarkerSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int cx = width / 2;
        int cy = height / 2;
        // The marker shrinks to fit a view smaller than mMarkerSize in either direction.
        int size = Math.min(mMarkerSize, Math.min(width, height));
        // The rectangle is built from its top-left corner plus size, so an odd size keeps its full
        // width: size 15 and cx 20 give left 13 and right 28.
        Rect marker = new Rect(cx - size / 2, cy - size / 2, cx - size / 2 + size, cy - size / 2 + size);
        if (mBeginLine != null) {
            // The lines are placed the same way, so a 3 px line at cx 20 spans 19 to 22. The begin
            // line ends at the marker's top and the end line starts at its bottom, so neither line
            // overlaps the marker.
            mBeginLine.setBounds(cx - mLineSize / 2, 0, cx - mLineSize / 2 + mLineSize, marker.top);
            mBeginLine.draw(canvas);
        }
        if (mEndLine != null) {
            mEndLine.setBounds(cx - mLineSize / 2, marker.bottom, cx - mLineSize / 2 + mLineSize, height);
            mEndLine.draw(canvas);
        }
        if (mMarkerDrawable != null) {
            mMarkerDrawable.setBounds(marker);
            mMarkerDrawable.draw(canvas);
        }
    }
}
