package com.welvolix.property.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvolix.property.R;

/**
 * The quick-reply bar under a letter: a text field with a send button and an arrow; the arrow
 * (or fillData's expanded flag) opens and closes a panel below it that holds the view given to
 * addContentView (the reply and reply-all buttons).
 */
public class ExpandableView extends LinearLayout {

    private final EditText mEditText;
    private final Button mSendButton;
    private final ImageView mArrow;
    private final FrameLayout mContent;
    private boolean mExpanded;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(8);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(Color.WHITE);

        mArrow = new ImageView(context);
        GradientDrawable arrow = new GradientDrawable();
        arrow.setShape(GradientDrawable.OVAL);
        arrow.setColor(0xFF9F9F9F);
        mArrow.setImageDrawable(arrow);
        mArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
        bar.addView(mArrow, new LayoutParams(dp(24), dp(24)));

        mEditText = new EditText(context);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams editLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        editLp.leftMargin = pad;
        editLp.rightMargin = pad;
        bar.addView(mEditText, editLp);

        mSendButton = new Button(context);
        mSendButton.setText(R.string.widgets_send);
        bar.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContent = new FrameLayout(context);
        mContent.setVisibility(GONE);

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** The bar's prompt (shown in the empty text field) and whether the panel starts open. */
    public void fillData(String title, boolean expanded) {
        mEditText.setHint(title);
        setExpanded(expanded);
    }

    public void addContentView(View view) {
        mContent.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSendListener(OnClickListener listener) {
        mSendButton.setOnClickListener(listener);
    }

    public EditText getEditTextView() {
        return mEditText;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mContent.setVisibility(expanded ? VISIBLE : GONE);
        mArrow.setRotation(expanded ? 180 : 0);
    }
}
