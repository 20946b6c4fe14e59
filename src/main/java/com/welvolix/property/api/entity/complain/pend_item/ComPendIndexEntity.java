/*
 * Gson model for one page of pending complaint records: the "list" array becomes ComPendListEntity
 * objects, while the "isAppiont" and "totalPages" values stay as raw strings.
 */
package com.welvolix.property.api.entity.complain.pend_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComPendIndexEntity {
    @SerializedName("isAppiont")
    private String isAppiont;
    public String getIsAppiont() {
        return isAppiont;
    }
    public void setIsAppiont(String isAppiont) {
        this.isAppiont = isAppiont;
    }
    /**
     * The page total is stored as text, so callers must parse it before any paging arithmetic, and
     * it stays null when the key is absent.
     */
    @SerializedName("totalPages")
    private String totalPages;
    public String getTotalPages() {
        return totalPages;
    }
    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
    @SerializedName("list")
    private List<ComPendListEntity> list;
    public List<ComPendListEntity> getList() {
        return list;
    }
    public void setList(List<ComPendListEntity> list) {
        this.list = list;
    }
}
