package com.welvolix.property.ui.adapter.groupcontactor;

import android.content.Context;

import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.ui.adapter.MailStaff.MailStaffAdapter;

import java.util.List;

/**
 * The staff of one department to pick recipients from (MailGroupInnerActivity).
 */
public class GroupInnerContactAdapter extends MailStaffAdapter {

    public GroupInnerContactAdapter(Context context, List<MailStaffEntity> lists) {
        // Same rows, check boxes and letter headers as MailStaffAdapter.
        super(context, lists);
    }
}
