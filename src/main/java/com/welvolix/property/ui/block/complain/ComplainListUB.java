/*
 * Supplies the con_base_list layout as a block whose view hooks are empty and whose handleData and
 * onVisibleToUser overrides only delegate to the UiBlock versions, so its list behaviour comes
 * entirely from the base class.
 */
package com.welvolix.property.ui.block.complain;

import android.view.View;

import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

public class ComplainListUB extends UiBlock {
    @Override
    protected int getLayoutResId() {
        return R.layout.con_base_list;
    }

    @Override
    protected void bindViews(View rootView) {

    }

    @Override
    protected void setViews() {

    }

    @Override
    public void handleData(Object model, int position) {
        super.handleData(model, position);
    }

    @Override
    public void onVisibleToUser(boolean isVisible) {
        super.onVisibleToUser(isVisible);
    }
}
