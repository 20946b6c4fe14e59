package com.welvolix.property.api.entity.myself.myself_area_list;

import com.google.gson.annotations.SerializedName;

/**
 * One area (housing estate) of /Api/Region/RegionList: its id, as RegionDetails takes it, and its
 * name.
 */
public class AreaEntity {

    @SerializedName("regionid")
    private String regionid;
    @SerializedName("regionname")
    private String regionname;

    public String getRegionid() {
        return regionid;
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }
}
