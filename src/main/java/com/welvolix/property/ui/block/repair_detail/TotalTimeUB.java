/*
 * Displays a repair order's total time in one text view; setTotalTime writes the given string as
 * is and must only be called after bindViews has assigned tvTotalTime.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

public class TotalTimeUB extends UiBlock {
    @Override
    public String getTag() {
        return "TotalTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_totaltime;
    }

    TextView tvTotalTime;

    @Override
    protected void bindViews(View rootView) {
        tvTotalTime = (TextView) getView(R.id.tvTotalTime);
    }

    @Override
    protected void setViews() {

    }

    public void setTotalTime(@NonNull String totalTime) {
        tvTotalTime.setText(totalTime);
    }
}
