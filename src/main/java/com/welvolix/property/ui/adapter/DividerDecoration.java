/*
 * Draws a solid line of one paint colour after each visible row. getItemOffsets reserves mSize
 * pixels on the bottom or right of every row, and onDraw paints a rectangle of that size into the
 * gap on each pass. Both call isVertical each time, so a change of the layout manager's
 * orientation is picked up without rebuilding the decoration.
 */
package com.welvolix.property.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvolix.property.R;

/**
 * A thin line after each row of a LinearLayoutManager list: below the row in a vertical list,
 * right of it in a horizontal one. The row's offsets leave the room that onDraw fills.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    public DividerDecoration(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.divider_decoration));
        // At least one pixel, so a dimension that rounds to zero still leaves a visible line.
        mSize = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.divider_decoration_size));
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        // A layout manager that is not a LinearLayoutManager is treated as vertical, so its rows
        // get a line underneath.
        return !(layout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The margin and the translation are added so the line sits right under the row
                // and follows it while it animates; for example, bottom 200, margin 4 and
                // translationY 10 give a top of 214.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
