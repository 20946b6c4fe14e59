package com.welvolix.property.api.entity.complain.finish_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of finished complaints, with the page count.
 */
public class ComFinishIndexEntity {
    @SerializedName("totalPages")
    private String totalPages;
    @SerializedName("list")
    private List<ComFinishListEntity> list;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<ComFinishListEntity> getList() {
        return list;
    }

    public void setList(List<ComFinishListEntity> list) {
        this.list = list;
    }
}
