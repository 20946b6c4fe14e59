/*
 * Serializable pair of a MailStaffEntity list and an int type; serializing it needs every list
 * element to be Serializable too.
 */
package com.welvolix.property.entity;

import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;

import java.io.Serializable;
import java.util.List;

public class MailSelectPersonEntity implements Serializable {

    List<MailStaffEntity> mDatas;

    public List<MailStaffEntity> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<MailStaffEntity> mDatas) {
        this.mDatas = mDatas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Public, so it can be set without setType.
     */
    public int type;
}
