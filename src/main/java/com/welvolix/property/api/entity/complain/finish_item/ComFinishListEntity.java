/*
 * Holds one row of a finished-complaint listing as Gson reads it from JSON. Each @SerializedName
 * key is written into the String field of the same name, and the getters and setters only read or
 * replace those fields. Every value is kept as an unparsed String, including ids and the creation
 * time. Any key missing from the payload leaves its field null, so callers must check for null
 * before formatting or comparing.
 */
package com.welvolix.property.api.entity.complain.finish_item;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection on the fields, not through the setters, so logic added to a
 * setter would not run during parsing. No constructor is declared, so the implicit no-argument one
 * is the one available for creating instances.
 */
public class ComFinishListEntity {

    /**
     * Each key string equals its field name today. The annotation, not the field name, decides the
     * wire key, so a field can be renamed safely only if its key string is left unchanged.
     */
    @SerializedName("buildwuyename")
    private String buildwuyename;
    @SerializedName("complainid")
    private String complainid;
    @SerializedName("complainorder")
    private String complainorder;
    /**
     * complainordersid and complainid are separate strings, and nothing in this class checks that
     * they belong together.
     */
    @SerializedName("complainordersid")
    private String complainordersid;
    @SerializedName("complainordersremarks")
    private String complainordersremarks;
    @SerializedName("complainremarks")
    private String complainremarks;
    @SerializedName("complainresource")
    private String complainresource;
    @SerializedName("complaintypeid")
    private String complaintypeid;
    /**
     * complaintypepic is only text; this class neither loads it nor checks its form.
     */
    @SerializedName("complaintypepic")
    private String complaintypepic;
    @SerializedName("complainusername")
    private String complainusername;
    /**
     * createtime stays the raw server text with no date parsing or time zone handling, so any
     * ordering by it is a string ordering unless the caller parses it first.
     */
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("houseid")
    private String houseid;
    @SerializedName("houseunit")
    private String houseunit;
    @SerializedName("housewuyename")
    private String housewuyename;
    @SerializedName("regionid")
    private String regionid;
    @SerializedName("regionname")
    private String regionname;

    public String getBuildwuyename() {
        return buildwuyename;
    }

    /**
     * The setters store whatever they receive without checks, so null or empty input replaces the
     * parsed value as-is.
     */
    public void setBuildwuyename(String buildwuyename) {
        this.buildwuyename = buildwuyename;
    }

    public String getComplainid() {
        return complainid;
    }

    public void setComplainid(String complainid) {
        this.complainid = complainid;
    }

    public String getComplainorder() {
        return complainorder;
    }

    public void setComplainorder(String complainorder) {
        this.complainorder = complainorder;
    }

    public String getComplainordersid() {
        return complainordersid;
    }

    public void setComplainordersid(String complainordersid) {
        this.complainordersid = complainordersid;
    }

    public String getComplainordersremarks() {
        return complainordersremarks;
    }

    public void setComplainordersremarks(String complainordersremarks) {
        this.complainordersremarks = complainordersremarks;
    }

    public String getComplainremarks() {
        return complainremarks;
    }

    public void setComplainremarks(String complainremarks) {
        this.complainremarks = complainremarks;
    }

    public String getComplainresource() {
        return complainresource;
    }

    public void setComplainresource(String complainresource) {
        this.complainresource = complainresource;
    }

    public String getComplaintypeid() {
        return complaintypeid;
    }

    public void setComplaintypeid(String complaintypeid) {
        this.complaintypeid = complaintypeid;
    }

    public String getComplaintypepic() {
        return complaintypepic;
    }

    public void setComplaintypepic(String complaintypepic) {
        this.complaintypepic = complaintypepic;
    }

    public String getComplainusername() {
        return complainusername;
    }

    public void setComplainusername(String complainusername) {
        this.complainusername = complainusername;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getHouseunit() {
        return houseunit;
    }

    public void setHouseunit(String houseunit) {
        this.houseunit = houseunit;
    }

    public String getHousewuyename() {
        return housewuyename;
    }

    public void setHousewuyename(String housewuyename) {
        this.housewuyename = housewuyename;
    }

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
