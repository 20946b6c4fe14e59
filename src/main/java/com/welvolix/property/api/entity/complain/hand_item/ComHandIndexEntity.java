package com.welvolix.property.api.entity.complain.hand_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of in-progress complaints, with the page count.
 */
public class ComHandIndexEntity {
    @SerializedName("totalPages")
    private String totalPages;
    @SerializedName("list")
    private List<ComHandListEntity> list;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<ComHandListEntity> getList() {
        return list;
    }

    public void setList(List<ComHandListEntity> list) {
        this.list = list;
    }
}
