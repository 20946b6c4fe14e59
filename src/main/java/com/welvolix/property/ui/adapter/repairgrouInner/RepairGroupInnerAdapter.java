package com.welvolix.property.ui.adapter.repairgrouInner;

import android.content.Context;

import com.welvolix.property.api.entity.repair.group_inner.SectionStaffEntity;
import com.welvolix.property.ui.adapter.repair_contactor.RepairStaffAdapter;

import java.util.List;

/**
 * The staff of one section (RepairGroupInnerActivity). Checking a row's box picks that one staff
 * member; a tap on the row itself goes to the item click listener.
 */
public class RepairGroupInnerAdapter extends RepairStaffAdapter<SectionStaffEntity> {

    public RepairGroupInnerAdapter(Context ct, List<SectionStaffEntity> lt) {
        super(ct, lt);
    }

    @Override
    protected String getName(SectionStaffEntity item) {
        return item.getStaffname();
    }

    @Override
    protected String getWork(SectionStaffEntity item) {
        return item.getStaffwork();
    }

    @Override
    protected String getPicUrl(SectionStaffEntity item) {
        return item.getStaffpicurl();
    }

    @Override
    protected String getSortLetters(SectionStaffEntity item) {
        return item.getSortLetters();
    }

    @Override
    protected boolean isSelect(SectionStaffEntity item) {
        return item.isSelect();
    }

    @Override
    protected void setSelect(SectionStaffEntity item, boolean select) {
        item.setSelect(select);
    }
}
