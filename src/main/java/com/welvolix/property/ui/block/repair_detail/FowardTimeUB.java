/*
 * Shows the dispatch time of a repair order from block_repair_detail_forwordtime. setForwardTime
 * runs the raw string through Tools.showTimeFormat before writing it to the text view bound in
 * bindViews. Its tag is spelled ForwardTimeUB, unlike the class name.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 * 派单时间
 *
 */

public class FowardTimeUB extends UiBlock {

    TextView tvForwardTime;

    @Override
    public String getTag() {
        return "ForwardTimeUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_forwordtime;
    }

    @Override
    protected void bindViews(View rootView) {
        tvForwardTime=getView(R.id.tvForwardTime);
    }

    @Override
    protected void setViews() {

    }


    public void setForwardTime(@NonNull String forwardTime){
        tvForwardTime.setText(Tools.showTimeFormat(forwardTime));
    }
}
