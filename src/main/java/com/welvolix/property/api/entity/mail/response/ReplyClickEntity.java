/*
 * Pairs a CotentEntity payload with a self staff record, which Gson fills from the same-named
 * keys.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;

/**
 * replyClick 内的参数
 */
public class ReplyClickEntity {
    @SerializedName("content")
    public CotentEntity content;
    @SerializedName("self")
    public ResSelfEntity self;
}
