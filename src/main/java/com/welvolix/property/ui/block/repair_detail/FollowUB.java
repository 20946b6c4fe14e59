/*
 * Shows a head image, a remarks line and an arrow in one tappable row from
 * block_repair_detail_follow. The row listener installed in bindViews calls whatever Callback is
 * current on each tap, so the callback can be supplied later through setCallback.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

/**
 * 由谁跟进
 *
 */

public class FollowUB extends UiBlock {


    SimpleDraweeView svHead;
    TextView tvMarks;
    RelativeLayout rlFollow;
    ImageView ivGo;
    private Callback mCallback;

    @Override
    public String getTag() {
        return "FollowUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_follow;
    }

    @Override
    protected void bindViews(View rootView) {
        svHead = getView(R.id.svHead);
        tvMarks = getView(R.id.tvMarks);
        rlFollow = getView(R.id.rlFollow);
        ivGo = getView(R.id.ivGo);
        rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback!=null) {
                    mCallback.onFollowRlClick();
                }
            }
        });
    }

    @Override
    protected void setViews() {

    }

    public FollowUB setCallback(Callback callback){
        // A null argument is ignored, so once a callback is set it can be replaced but never
        // cleared.
        if (callback != null) {
            mCallback=callback;
        }
        return this;
    }

    public void setIvGoVisible(boolean visible) {
        // INVISIBLE keeps the arrow's space, so the row layout does not shift when the arrow is
        // hidden.
        if (visible) ivGo.setVisibility(View.VISIBLE);
        else ivGo.setVisibility(View.INVISIBLE);
    }

    public void setRemarks(@NonNull String text) {
        tvMarks.setText(text);
    }

    public void setHead(@NonNull String uri) {
        svHead.setImageURI(Uri.parse(uri));
    }


    public interface Callback {

        void onFollowRlClick();
    }
}
