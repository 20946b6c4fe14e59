/*
 * Detail wrapper holding the cancel-permission flag, an isAppiont string and the PendDetailEntity
 * under "content". The same two flag keys also appear on WaitAcceptListIndexEntity.
 */
package com.welvolix.property.api.entity.repair.penddetail;

import com.alibaba.fastjson.annotation.JSONField;

public class WaitRepairDetailsIndexEntity {

    /**
     * 是否有权限取消报修单 0 无权限 1 有
     */
    @JSONField(name = "cancelrepair")
    private String cancelrepair;

    /**
     * Kept as the raw string from the JSON key of the same spelling; compare it with equals.
     */
    @JSONField(name = "isAppiont")
    private String isAppiont;

    @JSONField(name = "content")
    private PendDetailEntity content;


    public String getCancelrepair() {
        return cancelrepair;
    }

    public void setCancelrepair(String cancelrepair) {
        this.cancelrepair = cancelrepair;
    }

    public PendDetailEntity getContent() {
        return content;
    }

    public void setContent(PendDetailEntity content) {
        this.content = content;
    }

    public String getIsAppiont() {
        return isAppiont;
    }

    public void setIsAppiont(String isAppiont) {
        this.isAppiont = isAppiont;
    }
}
