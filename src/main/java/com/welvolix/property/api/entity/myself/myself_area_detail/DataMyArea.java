/*
 * Top-level Gson result, extending IBeanAbs, for the RegionDetails key; the data sits two levels
 * down, in IndexRegionDetails.content as a RegionDetailContent.
 */
package com.welvolix.property.api.entity.myself.myself_area_detail;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataMyArea extends IBeanAbs {

    @SerializedName("RegionDetails")
    private IndexRegionDetails RegionDetails;

    public IndexRegionDetails getRegionDetails() {
        return RegionDetails;
    }

    public void setRegionDetails(IndexRegionDetails regionDetails) {
        RegionDetails = regionDetails;
    }
}
