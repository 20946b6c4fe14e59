/*
 * Shows when a repair order was created, using block_repair_detail_createtime. setCreateTime
 * formats the raw string with Tools.showTimeFormat and writes it to the text view that bindViews
 * looked up, so binding has to come first.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 * 工单创建时间
 *
 */

public class CreateTimeUB extends UiBlock {

    TextView tvOrderCreateTime;

    @Override
    public String getTag() {
        return "CreateTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_createtime;
    }

    @Override
    protected void bindViews(View rootView) {
        tvOrderCreateTime=getView(R.id.tvOrderCreateTime);
    }

    @Override
    protected void setViews() {

    }

    public void setCreateTime(@NonNull String createTime){
        tvOrderCreateTime.setText(Tools.showTimeFormat(createTime));
    }
}
