/*
 * Supplies StaffLetterAdapter with the name, work, picture address and sort letters of each
 * ListIndexEntity; the layout and the letter headers come from that class.
 */
package com.welvolix.property.ui.adapter.homeConnect;

import android.content.Context;

import com.welvolix.property.entity.StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity;

import java.util.List;

/**
 * Staff list of the contacts tab (HomeConnFragment).
 */
public class HomeContactAdapter extends StaffLetterAdapter<ListIndexEntity> {

    public HomeContactAdapter(Context context, List<ListIndexEntity> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(ListIndexEntity item) {
        return item.staffname;
    }

    @Override
    protected String getWork(ListIndexEntity item) {
        return item.staffwork;
    }

    @Override
    protected String getPicUrl(ListIndexEntity item) {
        return item.staffpicurl;
    }

    @Override
    protected String getSortLetters(ListIndexEntity item) {
        // The first character of this value becomes the row's header letter, used as it is without
        // a change of case.
        return item.getSortLetters();
    }
}
