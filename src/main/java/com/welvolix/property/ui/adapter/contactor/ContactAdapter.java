/*
 * Maps the public fields of each ListIndexEntity onto the StaffCheckAdapter hooks, so the row
 * layout, headers and picking all come from that class. The picked flag is kept in each entity, so
 * the caller's list reflects what was checked.
 */
package com.welvolix.property.ui.adapter.contactor;

import android.content.Context;

import com.welvolix.property.entity.StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity;
import com.welvolix.property.ui.adapter.MailStaff.StaffCheckAdapter;

import java.util.List;

/**
 * The staff list of MailPersonSelectDemoActivity (StaffEntity rows).
 */
public class ContactAdapter extends StaffCheckAdapter<ListIndexEntity> {

    public ContactAdapter(Context context, List<ListIndexEntity> lists) {
        super(context, lists);
    }

    @Override
    protected String getName(ListIndexEntity item) {
        return item.staffname;
    }

    @Override
    protected String getPicUrl(ListIndexEntity item) {
        return item.staffpicurl;
    }

    @Override
    protected String getWork(ListIndexEntity item) {
        return item.staffwork;
    }

    @Override
    protected String getId(ListIndexEntity item) {
        // setCheck in the base class compares these ids to find every row of one person.
        return item.staffid;
    }

    @Override
    protected String getSortLetters(ListIndexEntity item) {
        return item.getSortLetters();
    }

    @Override
    protected boolean isSelect(ListIndexEntity item) {
        return item.isSelect();
    }

    @Override
    protected void setSelect(ListIndexEntity item, boolean select) {
        item.setSelect(select);
    }
}
