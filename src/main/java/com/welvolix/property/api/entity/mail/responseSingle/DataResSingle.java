/*
 * Top-level Gson result, extending IBeanAbs, whose replyClick key is parsed into a
 * ResSingleClickEntity.
 */
package com.welvolix.property.api.entity.mail.responseSingle;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataResSingle extends IBeanAbs {
    @SerializedName("replyClick")
    public ResSingleClickEntity replyClick;
}
