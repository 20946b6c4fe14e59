/*
 * Intermediate wrapper whose content key holds one RegionDetailContent object, not a list; the
 * accessors pass that reference through unchanged.
 */
package com.welvolix.property.api.entity.myself.myself_area_detail;

import com.google.gson.annotations.SerializedName;

public class IndexRegionDetails {

    @SerializedName("content")
    private RegionDetailContent content;

    public RegionDetailContent getContent() {
        return content;
    }

    public void setContent(RegionDetailContent content) {
        this.content = content;
    }

}
