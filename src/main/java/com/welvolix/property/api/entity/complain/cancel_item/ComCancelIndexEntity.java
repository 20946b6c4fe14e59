package com.welvolix.property.api.entity.complain.cancel_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of cancelled complaints, with the page count.
 */
public class ComCancelIndexEntity {
    @SerializedName("totalPages")
    private String totalPages;
    @SerializedName("list")
    private List<ComCancelListEntity> list;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<ComCancelListEntity> getList() {
        return list;
    }

    public void setList(List<ComCancelListEntity> list) {
        this.list = list;
    }
}
