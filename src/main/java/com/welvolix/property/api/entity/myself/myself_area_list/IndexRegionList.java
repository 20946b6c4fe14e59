package com.welvolix.property.api.entity.myself.myself_area_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "RegionList" object of /Api/Region/RegionList; list stays null when the answer has none.
 */
public class IndexRegionList {

    @SerializedName("list")
    private List<AreaEntity> list;

    public List<AreaEntity> getList() {
        return list;
    }

    public void setList(List<AreaEntity> list) {
        this.list = list;
    }
}
