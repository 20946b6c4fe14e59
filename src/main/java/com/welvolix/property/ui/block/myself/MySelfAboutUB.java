/*
 * Shows a tappable about row with a head image, using block_myself_about. The click listener
 * attached in bindViews reads mCallback only at tap time, so setCallback may be called before or
 * after binding. A null callback makes taps do nothing.
 */
package com.welvolix.property.ui.block.myself;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

public class MySelfAboutUB extends UiBlock {
    private RelativeLayout rlAbout;
    private SimpleDraweeView svHead;
    private ClickAboutCallback mCallback;

    @Override
    protected int getLayoutResId() {
        return R.layout.block_myself_about;
    }

    @Override
    protected void bindViews(View rootView) {
        svHead= (SimpleDraweeView) getView(R.id.svHead);
        rlAbout=getView(R.id.rlAbout);
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback!=null){
                    mCallback.onClick();
                }
            }
        });

    }

    @Override
    protected void setViews() {

    }

    public void setSvHead(String headUrl){
        // An empty URL is skipped, so whatever image was shown before stays in place.
        if(!StrUtils.isEmpty(headUrl)){
            svHead.setImageURI(Uri.parse(headUrl));
        }
    }

    public interface ClickAboutCallback{
        void onClick();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public MySelfAboutUB setCallback(ClickAboutCallback callback){
        mCallback=callback;
        return this;
    }

}
