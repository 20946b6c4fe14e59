/*
 * Response wrapper extending IBeanAbs whose "Index" key carries one staff profile as a
 * MyselfIndexEntity.
 */
package com.welvolix.property.api.entity.home_myself;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHomeMySelf extends IBeanAbs{
    @SerializedName("Index")
    private MyselfIndexEntity Index;

    public MyselfIndexEntity getIndex() {
        return Index;
    }

    public void setIndex(MyselfIndexEntity index) {
        Index = index;
    }
}
