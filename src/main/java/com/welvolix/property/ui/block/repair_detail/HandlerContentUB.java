/*
 * Shows the handling remark and a picture grid for a repair order from
 * block_repair_detail_handle_content. bindViews finds the text and the grid, and setViews builds a
 * RepairDetailPicGridAdapter over the block's own mPics list. setPics refills that same list
 * instance rather than replacing it, because the adapter was built with that instance, and then
 * notifies the adapter.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.ui.adapter.repairDetailPic.RepairDetailPicGridAdapter;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理内容
 */

public class HandlerContentUB extends UiBlock {


    TextView tvRemark;
    MyGridView gvImg;
    List<RepairDetailPicEntity> mPics = new ArrayList<>();
    RepairDetailPicGridAdapter adapter;

    @Override
    public String getTag() {
        return "HandleContentUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_handle_content;
    }

    @Override
    protected void bindViews(View rootView) {
        tvRemark = (TextView) getView(R.id.tvRemark);
        gvImg = (MyGridView) getView(R.id.gvImg);
    }

    @Override
    protected void setViews() {
        adapter = new RepairDetailPicGridAdapter(mPics, getActivity());
        gvImg.setAdapter(adapter);
    }

    public void setRemark(@NonNull String remark) {
        tvRemark.setText(remark);
    }

    public void setPics(@NonNull List<RepairDetailPicEntity> pics) {
        // An empty list is ignored, and so is a call made before setViews has built the adapter.
        // In both cases old pictures stay shown, and an empty list cannot clear them.
        if (pics.size() > 0 && adapter != null) {
            mPics.clear();
            mPics.addAll(pics);
            adapter.notifyDataSetChanged();
        }
    }
}
