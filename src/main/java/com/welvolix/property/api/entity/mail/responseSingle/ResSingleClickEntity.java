/*
 * Single-response counterpart of ReplyClickEntity: content is a ContentSingleEntity, while self
 * reuses ResSelfEntity from the response package.
 */
package com.welvolix.property.api.entity.mail.responseSingle;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.mail.response.ResSelfEntity;

public class ResSingleClickEntity {
    @SerializedName("content")
    public ContentSingleEntity content;
    @SerializedName("self")
    public ResSelfEntity self;
}
