package com.welvolix.property.api.entity.mail.draft_edit;

import com.google.gson.annotations.SerializedName;

/**
 * A recipient or copy recipient of a draft in /Api/Letter/DraftEdit ("staffList",
 * "copyStaffList"): the same staff keys as the staff list.
 */
public class DraftStaffEntity {

    @SerializedName("staffid")
    private String staffid;
    @SerializedName("staffname")
    private String staffname;
    @SerializedName("staffpicurl")
    private String staffpicurl;
    @SerializedName("staffwork")
    private String staffwork;
    @SerializedName("staffphone")
    private String staffphone;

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

    public String getStaffpicurl() {
        return staffpicurl;
    }

    public void setStaffpicurl(String staffpicurl) {
        this.staffpicurl = staffpicurl;
    }

    public String getStaffwork() {
        return staffwork;
    }

    public void setStaffwork(String staffwork) {
        this.staffwork = staffwork;
    }

    public String getStaffphone() {
        return staffphone;
    }

    public void setStaffphone(String staffphone) {
        this.staffphone = staffphone;
    }
}
