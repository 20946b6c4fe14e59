/*
 * Shows a time and its caption from block_repair_detail_finishtime. The caption comes from the
 * caller through setFinishTimeLabel, so one block can present different kinds of end time.
 * setFinishTime formats its input with Tools.showTimeFormat, and both setters need bindViews to
 * have run.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 * 完工时间/关闭工单时间
 *
 */

public class FinishTimeUB extends UiBlock {

    TextView tvFinishTime;
    TextView tvFinishTimeLabel;


    @Override
    public String getTag() {
        return "FinishTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_finishtime;
    }

    @Override
    protected void bindViews(View rootView) {
        tvFinishTime=getView(R.id.tvFinishTime);
        tvFinishTimeLabel=(TextView)getView(R.id.tvFinishTimeLabel);
    }

    @Override
    protected void setViews() {

    }

    public void setFinishTime(@NonNull String finishTime){
        tvFinishTime.setText(Tools.showTimeFormat(finishTime));
    }

    public void setFinishTimeLabel(@NonNull String label){
        tvFinishTimeLabel.setText(label);
    }

}
