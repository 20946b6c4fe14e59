/*
 * Binds the two keys inside RepairTurnOutedDetails: content to an ExchangeDetailEntity, and list
 * to a HandleStaffEntity from the handledetail package.
 */
package com.welvolix.property.api.entity.repair.detail_exchange;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.handledetail.HandleStaffEntity;

public class RepairTurnOutedDetailsIndexEntity {
    @JSONField(name = "content")
    private ExchangeDetailEntity content;
    /**
     * The value under list binds to one HandleStaffEntity object, and it is null when the key is
     * absent.
     */
    @JSONField(name = "list")
    private HandleStaffEntity list;

    public ExchangeDetailEntity getContent() {
        return content;
    }

    public void setContent(ExchangeDetailEntity content) {
        this.content = content;
    }

    public HandleStaffEntity getList() {
        return list;
    }

    public void setList(HandleStaffEntity list) {
        this.list = list;
    }
}
