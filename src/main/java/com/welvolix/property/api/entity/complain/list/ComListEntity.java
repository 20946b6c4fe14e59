/*
 * Holds one row of the complaint list, parsed by Gson from the JSON keys named in each
 * @SerializedName, which match the field names. Its fields overlap ComHandListEntity: it adds
 * complainuserphone and lacks complainordersid, complainordersremarks and complainremarks, so a
 * copy between the two types must leave those fields unset. All fourteen fields are String and
 * stay null when their key is absent.
 */
package com.welvolix.property.api.entity.complain.list;

import com.google.gson.annotations.SerializedName;

public class ComListEntity {

    @SerializedName("buildwuyename")
    private String buildwuyename;
    @SerializedName("complainid")
    private String complainid;
    @SerializedName("complainorder")
    private String complainorder;
    @SerializedName("complainresource")
    private String complainresource;
    @SerializedName("complaintypeid")
    private String complaintypeid;
    /**
     * A single String per row, while the detail record's complainpic holds a list.
     */
    @SerializedName("complaintypepic")
    private String complaintypepic;
    @SerializedName("complainusername")
    private String complainusername;
    /**
     * The only field here that ComHandListEntity lacks; stored as a String, so leading zeros or
     * separators in the value are kept as sent.
     */
    @SerializedName("complainuserphone")
    private String complainuserphone;
    /**
     * Raw text from the server with no parsing, so any date logic must convert it first.
     */
    @SerializedName("createtime")
    private String createtime;
    /**
     * An identifier kept as text; comparing two rows by house must use equals, not ==.
     */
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
     * The accessors only read or assign their field; a getter returns null whenever the response
     * omitted the key.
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

    public String getComplainuserphone() {
        return complainuserphone;
    }

    public void setComplainuserphone(String complainuserphone) {
        this.complainuserphone = complainuserphone;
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
