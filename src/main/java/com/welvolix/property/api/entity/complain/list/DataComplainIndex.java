/*
 * Reads the object under the JSON key "Index" into a ComHomeIndexEntity, alongside any fields
 * inherited from IBeanAbs; getIndex returns null if the key is absent.
 */
package com.welvolix.property.api.entity.complain.list;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataComplainIndex extends IBeanAbs {
    @SerializedName("Index")
    private ComHomeIndexEntity Index;

    public ComHomeIndexEntity getIndex() {
        return Index;
    }

    public void setIndex(ComHomeIndexEntity index) {
        Index = index;
    }
}
