package com.welvolix.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a contact list: A to Z and '#'. Touching or sliding over it
 * reports the letter under the finger (once per change) and shows that letter in the dialog
 * TextView set by setTextView, which is hidden again when the finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * -1 means no letter is highlighted or chosen. Any first letter touched then differs from it
     * and gets reported.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slot, and its baseline sits at the slot's bottom. For example,
        // height 540 gives a slot of 20, so "A" is drawn at y 20 and "#" at y 540.
        float single = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2E7D32") : Color.parseColor("#828282"));
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], width / 2f, single * i + single, mPaint);
        }
    }

    /** The index of the letter at y within this view, clamped to the first and last letter. */
    private int letterAt(float y) {
        int height = getHeight();
        // Before the first layout the height is 0. Returning -1 keeps a touch from reporting
        // anything.
        if (height <= 0) {
            return -1;
        }
        // For example, y 300 in a view 540 high gives 300 / 540 * 27 = 15, which is "P". A finger
        // slid above or below the view still maps to the first or last letter.
        int index = (int) (y / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        int index = letterAt(event.getY());
        if (action == MotionEvent.ACTION_DOWN) {
            // Dims the bar while it is touched. UP or CANCEL clears it again.
            setBackgroundColor(0x22000000);
        }
        // Sliding within one letter's slot reports nothing more. Only a move to another letter
        // calls the listener.
        if (index >= 0 && index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
