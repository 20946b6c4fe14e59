/*
 * Shows the evaluation of a repair order from block_repair_detail_evaluate: a star bar, a
 * formatted time and the remark text, inside a layout that show can hide as a whole. All four
 * views are looked up in bindViews, and each setter writes to one of them.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 * 评价
 *
 */

public class EvaluateUB extends UiBlock {

    private LinearLayout llEvaluate;

    private RatingBar rbStars;

    private TextView tvEvaluateTime;

    private TextView tvEvaluateContent;

    @Override
    public String getTag() {
        return "EvaluateUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_evaluate;
    }

    @Override
    protected void bindViews(View rootView) {
        llEvaluate = (LinearLayout) getView(R.id.llEvaluate);
        rbStars = (RatingBar) getView(R.id.rbStars);
        tvEvaluateTime = (TextView) getView(R.id.tvEvaluateTime);
        tvEvaluateContent = (TextView) getView(R.id.tvEvaluateContent);
    }

    @Override
    protected void setViews() {

    }

    /**
     * GONE collapses the whole section, so it takes no space while hidden.
     */
    public void show(boolean show) {
        if (show) {
            llEvaluate.setVisibility(View.VISIBLE);
        } else {
            llEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * The int widens to setRating's float, so only whole ratings such as 4.0 reach the bar.
     */
    public void setStars(@NonNull int stars) {
        rbStars.setRating(stars);
    }

    public void setTime(@NonNull String time) {
        tvEvaluateTime.setText(Tools.showTimeFormat(time));
    }

    public void setRemark(@NonNull String remark) {
        tvEvaluateContent.setText(remark);
    }
}
