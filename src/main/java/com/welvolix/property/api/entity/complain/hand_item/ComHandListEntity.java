/*
 * Holds one complaint entry as read from a JSON response by Gson, which fills each private field
 * from the key given in its @SerializedName annotation. Every key equals the field name, so
 * renaming a field leaves the wire format unchanged, while changing an annotation value changes
 * which key it reads. All sixteen fields are String, so identifiers, times and counts arrive as
 * text and any numeric or date use must parse them. A key missing from the JSON leaves its field
 * null, and the getters return it as is.
 */
package com.welvolix.property.api.entity.complain.hand_item;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets these fields by reflection, so the setters are not needed for parsing; they serve code
 * that builds or edits an entry by hand.
 */
public class ComHandListEntity {

    @SerializedName("buildwuyename")
    private String buildwuyename;
    @SerializedName("complainid")
    private String complainid;
    @SerializedName("complainorder")
    private String complainorder;
    /**
     * Kept apart from complainid and present here but not in ComListEntity, which instead carries
     * complainuserphone; code moving data between the two classes must handle both gaps.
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
     * A single String rather than a list, unlike the complainpic list in
     * ComPendDetailContentEntity.
     */
    @SerializedName("complaintypepic")
    private String complaintypepic;
    @SerializedName("complainusername")
    private String complainusername;
    /**
     * Text exactly as sent, with no parsing or format check here; sorting on it as a String goes
     * by character order, not by time.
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

    /**
     * The getters and setters below only read or write their own field, with no null handling,
     * trimming or copying.
     */
    public String getBuildwuyename() {
        return buildwuyename;
    }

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
