/*
 * Gson model of one staff profile: nineteen string fields, each bound by @SerializedName to a JSON
 * key of the same name. They fall into company and section ids, staff details, and a group whose
 * keys start with wuye. Gson writes the fields directly, so a key absent from the payload leaves
 * its field null. Values such as dates, sex and status come through as unparsed text.
 */
package com.welvolix.property.api.entity.home_myself;

import com.google.gson.annotations.SerializedName;

public class MyselfIndexEntity{
    /**
     * The company and section ids are strings, so callers must compare them with equals, not ==.
     */
    @SerializedName("companyid")
    private String companyid;
    @SerializedName("sectionid")
    private String sectionid;
    @SerializedName("sectionname")
    private String sectionname;
    @SerializedName("staffaddress")
    private String staffaddress;
    /**
     * The birthday and entry time are plain strings; any date handling is left to callers, which
     * must cope with null or with the server's own format.
     */
    @SerializedName("staffbirthday")
    private String staffbirthday;
    @SerializedName("staffentrytime")
    private String staffentrytime;
    @SerializedName("staffid")
    private String staffid;
    @SerializedName("staffname")
    private String staffname;
    @SerializedName("staffnumber")
    private String staffnumber;
    @SerializedName("staffphone")
    private String staffphone;
    /**
     * The picture location is kept as a string; it is neither checked nor turned into a URL object
     * here.
     */
    @SerializedName("staffpicurl")
    private String staffpicurl;
    @SerializedName("staffqq")
    private String staffqq;
    /**
     * Sex and status are stored as the raw text the server sends; this class maps neither onto an
     * enum or a fixed set of values.
     */
    @SerializedName("staffsex")
    private String staffsex;
    @SerializedName("staffstatus")
    private String staffstatus;
    @SerializedName("staffwork")
    private String staffwork;
    /**
     * Stored as raw text with no boolean or numeric type, so callers compare it as a string and
     * must allow for null.
     */
    @SerializedName("wuyesuper")
    private String wuyesuper;
    /**
     * A second identifier held apart from staffid; nothing here links or checks the two against
     * each other.
     */
    @SerializedName("wuyeuserid")
    private String wuyeuserid;
    @SerializedName("wuyeusername")
    private String wuyeusername;
    @SerializedName("wuyeuserstatus")
    private String wuyeuserstatus;

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getStaffaddress() {
        return staffaddress;
    }

    public void setStaffaddress(String staffaddress) {
        this.staffaddress = staffaddress;
    }

    public String getStaffbirthday() {
        return staffbirthday;
    }

    public void setStaffbirthday(String staffbirthday) {
        this.staffbirthday = staffbirthday;
    }

    public String getStaffentrytime() {
        return staffentrytime;
    }

    public void setStaffentrytime(String staffentrytime) {
        this.staffentrytime = staffentrytime;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public String getStaffnumber() {
        return staffnumber;
    }

    public void setStaffnumber(String staffnumber) {
        this.staffnumber = staffnumber;
    }

    public String getStaffphone() {
        return staffphone;
    }

    public void setStaffphone(String staffphone) {
        this.staffphone = staffphone;
    }

    public String getStaffpicurl() {
        return staffpicurl;
    }

    public void setStaffpicurl(String staffpicurl) {
        this.staffpicurl = staffpicurl;
    }

    public String getStaffqq() {
        return staffqq;
    }

    public void setStaffqq(String staffqq) {
        this.staffqq = staffqq;
    }

    public String getStaffsex() {
        return staffsex;
    }

    public void setStaffsex(String staffsex) {
        this.staffsex = staffsex;
    }

    public String getStaffstatus() {
        return staffstatus;
    }

    public void setStaffstatus(String staffstatus) {
        this.staffstatus = staffstatus;
    }

    public String getStaffwork() {
        return staffwork;
    }

    public void setStaffwork(String staffwork) {
        this.staffwork = staffwork;
    }

    public String getWuyesuper() {
        return wuyesuper;
    }

    public void setWuyesuper(String wuyesuper) {
        this.wuyesuper = wuyesuper;
    }

    public String getWuyeuserid() {
        return wuyeuserid;
    }

    public void setWuyeuserid(String wuyeuserid) {
        this.wuyeuserid = wuyeuserid;
    }

    public String getWuyeusername() {
        return wuyeusername;
    }

    public void setWuyeusername(String wuyeusername) {
        this.wuyeusername = wuyeusername;
    }

    public String getWuyeuserstatus() {
        return wuyeuserstatus;
    }

    public void setWuyeuserstatus(String wuyeuserstatus) {
        this.wuyeuserstatus = wuyeuserstatus;
    }
}
