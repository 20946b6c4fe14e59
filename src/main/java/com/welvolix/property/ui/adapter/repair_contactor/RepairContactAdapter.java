/*
 * Maps the staff list entry's fields onto the accessors of RepairStaffAdapter, so the base class
 * draws the rows, the letter headers and the single-choice boxes, while the select flag stays on
 * each entry. Its tap handler also flips the row's box before passing the tap on to the item click
 * listener.
 */
package com.welvolix.property.ui.adapter.repair_contactor;

import android.content.Context;
import android.view.View;

import com.welvolix.property.R;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.util.List;

/**
 * All staff, one of them to be picked for a repair order (RepairPersonSelectActivity). A tap on a
 * row toggles its box.
 */
public class RepairContactAdapter extends RepairStaffAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> {

    /**
     * The list is kept by reference in the base class, so the screen's later changes to it show
     * after a notify call.
     */
    public RepairContactAdapter(Context ct, List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> lt) {
        super(ct, lt);
    }

    @Override
    protected String getName(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
        return item.staffname;
    }

    @Override
    protected String getWork(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
        return item.staffwork;
    }

    @Override
    protected String getPicUrl(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
        return item.staffpicurl;
    }

    @Override
    protected String getSortLetters(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
        return item.getSortLetters();
    }

    @Override
    protected boolean isSelect(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
        return item.isSelect();
    }

    @Override
    protected void setSelect(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item, boolean select) {
        item.setSelect(select);
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position that onBindViewHolder set on the row view, so the box and
        // the entry belong to the same row.
        SmoothCheckBox checkBox = (SmoothCheckBox) v.findViewById(R.id.scCheck);
        // The new state is the opposite of the entry's stored flag rather than of the box itself,
        // the same source the bind reads.
        checkBox.setChecked(!getItem((int) v.getTag()).isSelect(), true);
        super.onClick(v);
    }
}
