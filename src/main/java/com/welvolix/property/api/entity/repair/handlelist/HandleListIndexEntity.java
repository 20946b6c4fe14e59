/*
 * Holds one page of HandleListItemEntity rows under "list", alongside totalPages and turnOut, all
 * bound to their keys for fastjson.
 */
package com.welvolix.property.api.entity.repair.handlelist;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HandleListIndexEntity
{
    /**
     * totalPages is text, so paging code must parse it before comparing it with a page number. As
     * strings, "10" sorts before "9".
     */
    @JSONField(name = "totalPages")
    private String totalPages;

    @JSONField(name = "turnOut")
    private String turnOut;

    @JSONField(name = "list")
    private List<HandleListItemEntity> list;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTurnOut() {
        return turnOut;
    }

    public void setTurnOut(String turnOut) {
        this.turnOut = turnOut;
    }

    public List<HandleListItemEntity> getList() {
        return list;
    }

    public void setList(List<HandleListItemEntity> list) {
        this.list = list;
    }
}
