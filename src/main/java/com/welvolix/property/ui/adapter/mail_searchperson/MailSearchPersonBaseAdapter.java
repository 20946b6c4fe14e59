package com.welvolix.property.ui.adapter.mail_searchperson;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the staff search results; setCheck marks the row of one person (by staffid) picked
 * or not, for when the person is taken off the picked heads.
 */
public abstract class MailSearchPersonBaseAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailStaffEntity, VH> {

    public void setCheck(MailStaffEntity entity, boolean checked) {
        for (MailStaffEntity item : getItems()) {
            // Matches by MailStaffEntity.equals, and every equal row is marked. Observers are not
            // notified.
            if (item.equals(entity)) {
                item.setSelect(checked);
            }
        }
    }
}
