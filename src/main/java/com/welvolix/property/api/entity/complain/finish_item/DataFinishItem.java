/*
 * Wraps a single ComFinishIndexEntity under the JSON key "SuccessOverList", alongside whatever
 * IBeanAbs carries.
 */
package com.welvolix.property.api.entity.complain.finish_item;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataFinishItem extends IBeanAbs {

    /**
     * Gson matches this key case-sensitively, so a lowercase "successOverList" in the payload
     * would leave the field null.
     */
    @SerializedName("SuccessOverList")
    private ComFinishIndexEntity SuccessOverList;

    public ComFinishIndexEntity getSuccessOverList() {
        return SuccessOverList;
    }

    public void setSuccessOverList(ComFinishIndexEntity SuccessOverList) {
        this.SuccessOverList = SuccessOverList;
    }
}
