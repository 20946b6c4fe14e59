/*
 * Shows the work order number from block_repair_detail_ordernum. setOrderNum writes the string as
 * given, with no formatting, to the text view that bindViews looked up. Its tag uses the spelling
 * OrderNumUB.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

/**
 * 工单号
 *
 */

public class OrdernumUB extends UiBlock {

    TextView tvOrderNum;

    @Override
    public String getTag() {
        return "OrderNumUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_ordernum;
    }

    @Override
    protected void bindViews(View rootView) {
        tvOrderNum=getView(R.id.tvOrderNum);
    }

    @Override
    protected void setViews() {

    }

    public void setOrderNum(@NonNull String orderNum){
        tvOrderNum.setText(orderNum);
    }
}
