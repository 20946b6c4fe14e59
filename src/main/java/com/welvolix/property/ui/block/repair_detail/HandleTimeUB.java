/*
 * Shows the response time of a repair order from block_repair_detail_handletime. Unlike the other
 * time blocks here, setHandleTime writes the string without Tools.showTimeFormat, so it appears
 * exactly as passed.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

/**
 * 响应时间
 *
 */

public class HandleTimeUB extends UiBlock {

    TextView tvHandlerTime;

    @Override
    public String getTag() {
        return "HandleTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_handletime;
    }

    @Override
    protected void bindViews(View rootView) {
        tvHandlerTime=getView(R.id.tvHandlerTime);
    }

    @Override
    protected void setViews() {

    }

    public void setHandleTime(@NonNull String handleTime){
        tvHandlerTime.setText(handleTime);
    }
}
