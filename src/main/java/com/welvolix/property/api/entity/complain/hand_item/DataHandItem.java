/*
 * Reads the object under the JSON key "HandleList" into a ComHandIndexEntity, alongside any fields
 * inherited from IBeanAbs; if the key is absent the getter returns null.
 */
package com.welvolix.property.api.entity.complain.hand_item;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHandItem extends IBeanAbs {
    @SerializedName("HandleList")
    private ComHandIndexEntity HandleList;

    public ComHandIndexEntity getHandleList() {
        return HandleList;
    }

    public void setHandleList(ComHandIndexEntity handleList) {
        HandleList = handleList;
    }
}
