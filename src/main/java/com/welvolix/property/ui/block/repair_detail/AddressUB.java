/*
 * Fills the address header of a repair detail from block_repair_detail_address with address text,
 * a formatted creation time, a type label with its icon, and a remote picture. bindViews must run
 * first because every setter writes to a field it assigns.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

public class AddressUB extends UiBlock {


    TextView tvAddress;
    TextView tvTimeCreate;
    TextView tvType;
    ImageView ivType;
    SimpleDraweeView svMarks;

    @Override
    public String getTag() {
        return "AddressUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_address;
    }

    @Override
    protected void bindViews(View rootView) {
        svMarks = (SimpleDraweeView) getView(R.id.svMarks);;
        tvAddress=getView(R.id.tvAddress);
        tvTimeCreate=getView(R.id.tvTimeCreate);
        tvType=getView(R.id.tvType);
        ivType=getView(R.id.ivType);
    }

    @Override
    protected void setViews() {

    }

    public void setAddress(@NonNull String text){
        tvAddress.setText(text);
    }

    public void setRepairTypePic(String uri){
        // An empty URI is ignored, leaving any picture already loaded.
        if(!StrUtils.isEmpty(uri))
            svMarks.setImageURI(Uri.parse(uri));
    }

    public void setTimeCreate(@NonNull String timeCreate){
        tvTimeCreate.setText(Tools.showTimeFormat(timeCreate));
    }
    /**
     * typePic is a drawable resource id for setImageResource, not a URL, so the type icon comes
     * from the app's own resources.
     */
    public void setType(String typeText,int typePic){
        tvType.setText(typeText);
        ivType.setImageResource(typePic);
    }


}
