/*
 * Top-level Gson result, extending IBeanAbs, that wraps the StaffList key in an
 * IndexStaffListEntity; the getter returns null when that key is absent.
 */
package com.welvolix.property.api.entity.mail.staff_list;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataStaffList extends IBeanAbs {
    @SerializedName("StaffList")
    private IndexStaffListEntity StaffList;

    public IndexStaffListEntity getStaffList() {
        return StaffList;
    }

    public void setStaffList(IndexStaffListEntity staffList) {
        StaffList = staffList;
    }
}
