/*
 * Holds one page of a complaint list response as parsed by Gson: a page count and a waiting count
 * as strings, a list of ComButtonEntity and a list of ComListEntity rows, each null when its key
 * is absent.
 */
package com.welvolix.property.api.entity.complain.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComHomeIndexEntity {
    /**
     * Strings, not numbers, so a caller paging through results must parse totalPages, and a
     * non-numeric value fails at that parse rather than during JSON parsing.
     */
    @SerializedName("totalPages")
    private String totalPages;
    @SerializedName("waitcomplain")
    private String waitcomplain;
    @SerializedName("button")
    private List<ComButtonEntity> button;
    @SerializedName("list")
    private List<ComListEntity> list;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getWaitcomplain() {
        return waitcomplain;
    }

    public void setWaitcomplain(String waitcomplain) {
        this.waitcomplain = waitcomplain;
    }

    public List<ComButtonEntity> getButton() {
        return button;
    }

    public void setButton(List<ComButtonEntity> button) {
        this.button = button;
    }

    public List<ComListEntity> getList() {
        return list;
    }

    public void setList(List<ComListEntity> list) {
        this.list = list;
    }
}
