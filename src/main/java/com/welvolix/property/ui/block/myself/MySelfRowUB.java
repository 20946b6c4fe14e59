/*
 * Renders one label-and-value row with an optional arrow from block_myself_row and forwards taps
 * on the row to a ClickRawCallback. bindViews looks up the views and installs a listener that
 * checks mCallback at click time. The callback can therefore be set later, replaced, or cleared
 * with null so that taps do nothing.
 */
package com.welvolix.property.ui.block.myself;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

/**
 * 我的item
 *
 */

public class MySelfRowUB extends UiBlock {
    private LinearLayout llContent;
    private TextView tvTypeLabel;
    private TextView tvTypeContent;
    private ImageView ivGoArrow;
    private ClickRawCallback mCallback;

    @Override
    protected int getLayoutResId() {
        return R.layout.block_myself_row;
    }

    @Override
    protected void bindViews(View rootView) {
        tvTypeLabel= (TextView) getView(R.id.tvTypeLabel);
        tvTypeContent= (TextView) getView(R.id.tvTypeContent);
        ivGoArrow= (ImageView) getView(R.id.ivGoArrow);
        llContent= (LinearLayout) getView(R.id.llContent);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback!=null){
                    mCallback.onRawClick();
                }
            }
        });
    }

    @Override
    protected void setViews() {

    }



    public void setTvTypeLabel(@Nullable String type){
        tvTypeLabel.setText(type);
    }
    public void setTvTypeContent(@Nullable String content){
        tvTypeContent.setText(content);
    }
    /**
     * GONE frees the arrow's space in the row instead of leaving a blank gap.
     */
    public void setIvGoArrowShow(boolean show){
        if(show){
            ivGoArrow.setVisibility(View.VISIBLE);
        }else {
            ivGoArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this for chaining; passing null removes the callback.
     */
    public MySelfRowUB setCallback(ClickRawCallback callback){
        mCallback=callback;
        return this;
    }
    public interface ClickRawCallback{
        void onRawClick();
    }
}
