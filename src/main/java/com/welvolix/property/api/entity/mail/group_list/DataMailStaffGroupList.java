/*
 * Top level of the staff-group list response: Gson fills it from the key "SectionList", whose
 * "list" array holds the GroupListEntity groups and their staff.
 */
package com.welvolix.property.api.entity.mail.group_list;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * Data数据
 */
public class DataMailStaffGroupList extends IBeanAbs {

    @SerializedName("SectionList")
    private IndexGroupListEntity SectionList;

    public IndexGroupListEntity getSectionList() {
        return SectionList;
    }

    public void setSectionList(IndexGroupListEntity SectionList) {
        this.SectionList = SectionList;
    }
}
