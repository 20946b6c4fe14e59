/*
 * Groups the three parts of a completed-repair response under JSON keys content, isPush and list:
 * the order details as FinishDetailEntity, a push flag as raw String, and one FinishStaffEntity
 * staff record (a single object, not a collection). Accessors just store and return references.
 */
package com.welvolix.property.api.entity.repair.finishDetail;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairSuccessDetailsIndexEntity {
    @JSONField(name = "content")
    private FinishDetailEntity content;
    @JSONField(name = "isPush")
    private String isPush;
    @JSONField(name = "list")
    private FinishStaffEntity list;

    public FinishDetailEntity getContent() {
        return content;
    }

    public void setContent(FinishDetailEntity content) {
        this.content = content;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public FinishStaffEntity getList() {
        return list;
    }

    public void setList(FinishStaffEntity list) {
        this.list = list;
    }
}
