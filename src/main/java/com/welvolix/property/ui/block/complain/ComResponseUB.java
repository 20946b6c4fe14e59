/*
 * Shows the reply section of a complaint detail from block_complain_detail_response. bindViews
 * looks up the time text, the content text and the wrapping layout. The caller then fills them
 * through setResTime and setResContent and toggles the whole section with show. The setters
 * dereference fields that stay null until bindViews has assigned them.
 */
package com.welvolix.property.ui.block.complain;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

/**
 *
 *  投诉详情回复部分
 */
public class ComResponseUB extends UiBlock {

    TextView tvResponseTime;
    TextView tvResponseContent;
    LinearLayout llResponse;

    @Override
    public String getTag() {
        return "complainResponse";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_complain_detail_response;
    }

    @Override
    protected void bindViews(View rootView) {
        tvResponseTime=getView(R.id.tvResponseTime);
        tvResponseContent=getView(R.id.tvResponseContent);
        llResponse=getView(R.id.llResponse);
    }

    @Override
    protected void setViews() {

    }

    public void setResTime(@NonNull String resTime) {
        tvResponseTime.setText(Tools.showTimeFormat(resTime));
    }

    public void setResContent(@NonNull String resContent){
        tvResponseContent.setText(resContent);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden reply section takes no layout space.
     */
    public void show(boolean show){
        if(show){
            llResponse.setVisibility(View.VISIBLE);
        }else {
            llResponse.setVisibility(View.GONE);
        }
    }
}
