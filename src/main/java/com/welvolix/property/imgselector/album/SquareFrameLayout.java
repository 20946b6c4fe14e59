package com.welvolix.property.imgselector.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An album cell: as high as the grid column is wide. */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as both dimensions makes each cell's height equal to the column
        // width the grid gives it.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
