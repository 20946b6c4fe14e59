/*
 * Shows the acceptance time of a repair order in block_repair_detail_accepttime. setAcceptTime
 * passes the raw string through Tools.showTimeFormat before it reaches the text view, which
 * bindViews must have looked up first.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 * 验收时间
 *
 */

public class AcceptTimeUB extends UiBlock {

    TextView tvAcceptTime;

    @Override
    public String getTag() {
        return "AcceptTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_accepttime;
    }

    @Override
    protected void bindViews(View rootView) {
        tvAcceptTime=getView(R.id.tvAcceptTime);
    }

    @Override
    protected void setViews() {

    }

    public void setAcceptTime(@NonNull String acceptTime){
        tvAcceptTime.setText(Tools.showTimeFormat(acceptTime));
    }
}
