/*
 * Shows a repair order's owner name and a phone icon that opens the dialer. setOwner writes the
 * name straight into the view, so it needs bindViews to have run first, while setPhone only stores
 * the number that the icon's click listener reads at tap time.
 */
package com.welvolix.property.ui.block.repair_detail;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;
import com.welvolix.property.utils.Tools;

public class OwnerUB extends UiBlock {
    @Override
    public String getTag() {
        return "OwnerUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_detail_owner;
    }

    TextView tvOwner;
    ImageView ivPhone;
    private String phone;

    @Override
    protected void bindViews(View rootView) {
        tvOwner = (TextView) getView(R.id.tvOwner);
        ivPhone = (ImageView) getView(R.id.ivPhone);

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null number (setPhone never called) ignores the tap, an empty one shows a
                // toast, and anything else is trimmed and handed to ACTION_DIAL, which opens the
                // dialer with the number filled in but does not place the call.
                if (phone != null) {
                    if (StrUtils.isEmpty(phone)) {
                        Tools.showToast(getActivity(), "暂无号码，无法拨打！");
                    } else {
                        Intent intentPhone = new Intent(
                                Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone.trim()));
                        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intentPhone);
                    }
                }
            }
        });
    }

    @Override
    protected void setViews() {

    }

    public static class Callback {
        public void onPhoneClick(String phoneNum) {
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public OwnerUB setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    private Callback mCallback;

    public void setOwner(@NonNull String name) {
        tvOwner.setText(name);
    }

    public void setPhone(@NonNull String phone) {
        this.phone = phone;
    }
}
