/*
 * Maps each MailStaffEntity getter onto the matching StaffCheckAdapter hook; binding, headers and
 * checking all happen in that class. Selection is written into the entities, so the list passed in
 * holds the picked state.
 */
package com.welvolix.property.ui.adapter.MailStaff;

import android.content.Context;

import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;

import java.util.List;

/**
 * The staff to pick recipients from (MailPersonSelectActivity).
 */
public class MailStaffAdapter extends StaffCheckAdapter<MailStaffEntity> {

    public MailStaffAdapter(Context context, List<MailStaffEntity> lists) {
        super(context, lists);
    }

    @Override
    protected String getName(MailStaffEntity item) {
        return item.getStaffname();
    }

    @Override
    protected String getPicUrl(MailStaffEntity item) {
        return item.getStaffpicurl();
    }

    @Override
    protected String getWork(MailStaffEntity item) {
        return item.getStaffwork();
    }

    @Override
    protected String getId(MailStaffEntity item) {
        // setCheck compares this id to find every row of the same person.
        return item.getStaffid();
    }

    @Override
    protected String getSortLetters(MailStaffEntity item) {
        return item.getSortLetters();
    }

    @Override
    protected boolean isSelect(MailStaffEntity item) {
        return item.isSelect();
    }

    @Override
    protected void setSelect(MailStaffEntity item, boolean select) {
        // Called when the check box changes and by setCheck, so the entity keeps the state that
        // the check box shows.
        item.setSelect(select);
    }
}
