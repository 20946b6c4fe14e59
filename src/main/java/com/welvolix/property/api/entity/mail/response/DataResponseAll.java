/*
 * Top-level Gson result, extending IBeanAbs, whose replyClick key is parsed into a
 * ReplyClickEntity tree.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataResponseAll extends IBeanAbs {
    @SerializedName("replyClick")
    public ReplyClickEntity replyClick;


}
