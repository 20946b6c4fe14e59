/*
 * Builds a message dialog from the dialog_color layout: a header that takes the chosen background
 * color, a title, a content text and two buttons. Each setter stores its value in a field, which
 * the getters read back, and also writes it straight into the bound view. Each button calls its
 * listener if one was given and otherwise dismisses the dialog. An optional fade-and-scale
 * entrance runs on each start when enabled.
 */
package com.xkproperty.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welvolix.property.R;

/**
 * 提示对话框：彩色头部（标题、内容）和下方的取消 / 确定按钮。确定按钮在未设监听时只关闭对话框；
 * 取消按钮只在设了监听后出现。
 */
public class ColorDialog extends Dialog {

    /**
     * Called on a positive-button tap instead of the automatic dismiss. The listener must dismiss
     * the dialog itself if the dialog should close.
     */
    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    private View mHeader;
    private TextView mTitleTv;
    private TextView mContentTv;
    private Button mPositiveBtn;
    private Button mNegativeBtn;

    private CharSequence mTitle;
    private CharSequence mContentText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;
    private int mColor;
    /**
     * Kept separately because 0 is itself a valid color value, so mColor alone cannot tell an
     * unset color from a set one.
     */
    private boolean mColorSet;
    private boolean mAnimationEnable;

    public ColorDialog(Context context) {
        super(context);
        // This has to come before setContentView. The title then goes to mTitleTv rather than to a
        // window title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color);
        mHeader = findViewById(R.id.color_dialog_header);
        mTitleTv = (TextView) findViewById(R.id.color_dialog_title);
        mContentTv = (TextView) findViewById(R.id.color_dialog_content);
        mPositiveBtn = (Button) findViewById(R.id.color_dialog_positive);
        mNegativeBtn = (Button) findViewById(R.id.color_dialog_negative);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(ColorDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(ColorDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is checked on every start, so the animation replays each time the dialog is
        // shown, not only the first time.
        if (mAnimationEnable) {
            View root = findViewById(R.id.color_dialog_root);
            // The root starts transparent at 90% size, then animates to fully opaque and full size
            // over 200 ms.
            root.setAlpha(0f);
            root.setScaleX(0.9f);
            root.setScaleY(0.9f);
            root.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    public ColorDialog setColor(int color) {
        mColor = color;
        mColorSet = true;
        mHeader.setBackgroundColor(color);
        return this;
    }

    public ColorDialog setColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        return setColor(Color.parseColor(color));
    }

    public int getColor() {
        return mColor;
    }

    public boolean isColorSet() {
        return mColorSet;
    }

    public ColorDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        mTitleTv.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // getText keeps any styling from the string resource, which getString would drop.
        setTitle(getContext().getText(titleId));
    }

    public CharSequence getTitleText() {
        return mTitle;
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentText = text;
        mContentTv.setText(text);
        return this;
    }

    public CharSequence getContentText() {
        return mContentText;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        mPositiveText = text;
        mPositiveListener = l;
        mPositiveBtn.setText(text);
        // Makes the button visible whatever its earlier state. With a null listener, a tap on it
        // still dismisses the dialog.
        mPositiveBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        mNegativeText = text;
        mNegativeListener = l;
        mNegativeBtn.setText(text);
        mNegativeBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public CharSequence getPositiveText() {
        return mPositiveText;
    }

    public CharSequence getNegativeText() {
        return mNegativeText;
    }
}
