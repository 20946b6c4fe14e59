/*
 * Wraps the "list" array of the SectionList object; Gson turns each element into a
 * GroupListEntity, and a missing key leaves the list null.
 */
package com.welvolix.property.api.entity.mail.group_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 列表entity
 */
public class IndexGroupListEntity {
    @SerializedName("list")
    private List<GroupListEntity> list;

    public List<GroupListEntity> getList() {
        return list;
    }

    public void setList(List<GroupListEntity> list) {
        this.list = list;
    }
}
