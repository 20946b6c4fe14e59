/*
 * Links DataCancelDetail to CancelDetialEntity by binding the key content. The field is null if
 * that key is absent.
 */
package com.welvolix.property.api.entity.repair.detail_cancel;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairGoneDetailsIndexEntity {
    @JSONField(name = "content")
    private CancelDetialEntity content;

    public CancelDetialEntity getContent() {
        return content;
    }

    public void setContent(CancelDetialEntity content) {
        this.content = content;
    }
}
