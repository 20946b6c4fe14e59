/*
 * Top-level Gson result, extending IBeanAbs, that reads the RegionList key into an
 * IndexRegionList; the field is named after the key and is null when the key is absent.
 */
package com.welvolix.property.api.entity.myself.myself_area_list;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataAreaList extends IBeanAbs {

    @SerializedName("RegionList")
    private IndexRegionList RegionList;

    public IndexRegionList getRegionList() {
        return RegionList;
    }

    public void setRegionList(IndexRegionList regionList) {
        RegionList = regionList;
    }
}
