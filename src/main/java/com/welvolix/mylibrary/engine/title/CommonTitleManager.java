/*
 * Drives a shared title bar inside a BaseAppCompatActivity: the constructor finds the back image,
 * the text action button, the action icon and the icon's clickable container, hides the text
 * button, and installs a default cancel action. Later calls change the title, the back behavior
 * and the action area. Every lookup uses findViewById on the activity, so its layout must already
 * be set before construction, and a missing id shows up as a NullPointerException when the found
 * view is used.
 */
package com.welvolix.mylibrary.engine.title;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvolix.mylibrary.R;
import com.welvolix.mylibrary.base.BaseAppCompatActivity;

/**
 * 此类的作用 通常一个应用有几种style的title，比如普通的返回键，加几个按钮，带tab的等形式
 */
public class CommonTitleManager implements TitleManager {

    private BaseAppCompatActivity mContext;
    protected ImageView ivBack;
    protected ImageView operating_icon;
    protected TextView operating_button;
    /**
     * Clickable wrapper around operating_icon; icon listeners and visibility go on this view, not
     * on the image.
     */
    protected View operating_icon_button;

    public CommonTitleManager(BaseAppCompatActivity acitivity) {
        mContext = acitivity;
        initView();
    }

    private void initView() {
        ivBack = (ImageView) mContext.findViewById(R.id.ivBack);
        operating_button = (TextView) mContext.findViewById(R.id.operating_button);
        operating_button.setVisibility(View.GONE);
        operating_icon = (ImageView) mContext.findViewById(R.id.operating_icon);
        operating_icon_button = mContext.findViewById(R.id.operating_icon_button);
        // Gives every title bar a visible cancel button that cancels and closes the activity,
        // unless a setBack overload later replaces the listener.
        setBack();
    }

    public void setBack() {
        View cacle_button = mContext.findViewById(R.id.cancel_button);
        cacle_button.setVisibility(View.VISIBLE);
        cacle_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The result is set before finish so the launching activity receives
                // RESULT_CANCELED.
                mContext.setResult(Activity.RESULT_CANCELED);
                mContext.finish();
            }
        });
    }

    public void setBackInvisible() {
        View cacle_button = mContext.findViewById(R.id.cancel_button);
        cacle_button.setVisibility(View.GONE);
    }

    /**
     * A view holds one click listener, so this replaces the default finish action.
     */
    public void setBack(View.OnClickListener l) {
        View cancel_button = mContext.findViewById(R.id.cancel_button);
        cancel_button.setVisibility(View.VISIBLE);
        cancel_button.setOnClickListener(l);
    }

    public void setBack(View.OnClickListener l, int icon) {
        View cancel_button = mContext.findViewById(R.id.cancel_button);
        cancel_button.setVisibility(View.VISIBLE);
        cancel_button.setOnClickListener(l);
        // icon is a drawable resource id; ivBack was cached at construction.
        ivBack.setImageResource(icon);
    }

    public void setTitle(String pageTitleStr) {
        TextView page_title = (TextView) mContext.findViewById(R.id.page_title);
        page_title.setText(pageTitleStr);
    }

    /**
     * The Integer is unboxed for getString, so a null id throws.
     */
    public void setTitle(Integer pageTitleId, Context context) {
        setTitle(context.getString(pageTitleId));
    }

    public void setOperating(String str, View.OnClickListener l) {
        operating_button.setText(str);
        operating_button.setOnClickListener(l);
        operating_button.setVisibility(View.VISIBLE);
    }

    public void setOperating(String str) {
        operating_button.setText(str);
        operating_button.setVisibility(View.VISIBLE);
    }

    public void setOperating(int icon, View.OnClickListener l) {
        setOperating(icon);
        operating_icon_button.setOnClickListener(l);
    }

    /**
     * Shows the icon container only; the image view's own visibility is left unchanged.
     */
    public void setOperating(int icon) {
        operating_icon.setImageResource(icon);
        operating_icon_button.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the text button; an icon shown by setOperating(int) stays visible.
     */
    public void hideOperating() {
        operating_button.setVisibility(View.GONE);
    }

}
