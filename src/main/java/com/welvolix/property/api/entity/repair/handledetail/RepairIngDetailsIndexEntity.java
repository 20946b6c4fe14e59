/*
 * Groups one HandleDetailEntity under "content", one HandleStaffEntity under "list" and a turnOut
 * string, forming the object that DataHandleDetail stores.
 */
package com.welvolix.property.api.entity.repair.handledetail;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairIngDetailsIndexEntity {

    @JSONField(name = "content")
    private HandleDetailEntity content;

    /**
     * The "list" key maps to a single HandleStaffEntity, so the JSON value under this key is read
     * as one object.
     */
    @JSONField(name = "list")
    private HandleStaffEntity list;

    @JSONField(name = "turnOut")
    private String turnOut;


    public HandleDetailEntity getContent() {
        return content;
    }

    public void setContent(HandleDetailEntity content) {
        this.content = content;
    }

    public HandleStaffEntity getList() {
        return list;
    }

    public void setList(HandleStaffEntity list) {
        this.list = list;
    }

    public String getTurnOut() {
        return turnOut;
    }

    public void setTurnOut(String turnOut) {
        this.turnOut = turnOut;
    }
}
