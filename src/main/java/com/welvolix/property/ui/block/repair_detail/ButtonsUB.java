/*
 * Drives up to three action buttons for a repair order detail, each a TextView from
 * block_repair_detail_buttons. Each button has a full setter that shows and styles it, and an
 * overload that only toggles visibility. A button can therefore be styled once and later shown or
 * hidden with that styling kept.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

/**
 * 工单详情操作按钮
 *
 */

public class ButtonsUB extends UiBlock {

    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;

    @Override
    public String getTag() {
        return "ButtonsUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_buttons;
    }

    @Override
    protected void bindViews(View rootView) {
        tvOne=getView(R.id.tvOne);
        tvTwo=getView(R.id.tvTwo);
        tvThree=getView(R.id.tvThree);
    }

    @Override
    protected void setViews() {

    }

    /**
     * Hiding sets GONE and touches nothing else, so text, background and click listener from an
     * earlier call survive. textColor is a color value for setTextColor, while resId is a drawable
     * resource for the background.
     */
    public void setTvOne(boolean show,String text,int textColor,int resId,final Callback callback){
        if (!show) {
            tvOne.setVisibility(View.GONE);
        }else {
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setBackgroundResource(resId);
            tvOne.setText(text);
            tvOne.setTextColor(textColor);
            // A null callback leaves any listener from an earlier call in place. For example,
            // after setTvOne(true, text, color, bg, cb) and then setTvOne(true, text, color, bg,
            // null), taps still run cb.
            if (callback!=null)
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.buttonClick();
                    }
                });
        }

    }
    /**
     * Changes visibility only; the text, colors and listener set by the five-argument overload
     * stay as they were.
     */
    public void setTvOne(boolean show){
        if (!show) {
            tvOne.setVisibility(View.GONE);
        }else {
            tvOne.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as setTvOne, applied to the second button.
     */
    public void setTvTwo(boolean show,String text,int textColor,int resId,final Callback callback){
        if (!show) {
            tvTwo.setVisibility(View.GONE);
        }else {
            tvTwo.setVisibility(View.VISIBLE);
            tvTwo.setBackgroundResource(resId);
            tvTwo.setText(text);
            tvTwo.setTextColor(textColor);
            if (callback!=null)
                tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.buttonClick();
                    }
                });
        }
    }

    public void setTvTwo(boolean show){
        if (!show) {
            tvTwo.setVisibility(View.GONE);
        }else {
            tvTwo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as setTvOne, applied to the third button.
     */
    public void setTvThree(boolean show,String text,int textColor,int resId,final Callback callback){
        if (!show) {
            tvThree.setVisibility(View.GONE);
        }else {
            tvThree.setVisibility(View.VISIBLE);
            tvThree.setBackgroundResource(resId);
            tvThree.setText(text);
            tvThree.setTextColor(textColor);
            if (callback!=null)
                tvThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.buttonClick();
                    }
                });
        }
    }

    public void setTvThree(boolean show){
        if (!show) {
            tvThree.setVisibility(View.GONE);
        }else {
            tvThree.setVisibility(View.VISIBLE);
        }

    }

    public interface Callback{
        void buttonClick();
    }
}
