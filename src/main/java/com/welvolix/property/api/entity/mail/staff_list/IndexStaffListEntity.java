/*
 * Holds the list array of MailStaffEntity items. The getter and setter pass the same List
 * reference without copying, so callers share it.
 */
package com.welvolix.property.api.entity.mail.staff_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexStaffListEntity {

    @SerializedName("list")
    private List<MailStaffEntity> list;

    public List<MailStaffEntity> getList() {
        return list;
    }

    public void setList(List<MailStaffEntity> list) {
        this.list = list;
    }
}
