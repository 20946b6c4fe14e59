/*
 * Wraps the "content" object inside OutboxJoin, which Gson parses into a single
 * OutboxJoinContentEntity; with no content key the field stays null.
 */
package com.welvolix.property.api.entity.mail.outbox_parter;

import com.google.gson.annotations.SerializedName;

public class IndexOutboxJoin {
    @SerializedName("content")
    private OutboxJoinContentEntity content;

    public OutboxJoinContentEntity getContent() {
        return content;
    }

    public void setContent(OutboxJoinContentEntity content) {
        this.content = content;
    }
}
