/*
 * Top level of the outbox-join response: Gson fills it from the key "OutboxJoin", whose "content"
 * object holds the letter and its staff lists.
 */
package com.welvolix.property.api.entity.mail.outbox_parter;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataOutboxJoin extends IBeanAbs {
    @SerializedName("OutboxJoin")
    private IndexOutboxJoin OutboxJoin;

    public IndexOutboxJoin getOutboxJoin() {
        return OutboxJoin;
    }

    public void setOutboxJoin(IndexOutboxJoin OutboxJoin) {
        this.OutboxJoin = OutboxJoin;
    }
}
