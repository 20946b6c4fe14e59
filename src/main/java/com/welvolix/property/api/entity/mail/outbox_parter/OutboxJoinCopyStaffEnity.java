/*
 * One staff member in an outbox-join staff or copy-staff list: a letterreceivestatus string plus
 * staffid, staffname, staffwork, staffphone, staffsex and staffpicurl, all stored as text exactly
 * as the JSON gives them.
 */
package com.welvolix.property.api.entity.mail.outbox_parter;

import com.google.gson.annotations.SerializedName;

public class OutboxJoinCopyStaffEnity {
    /**
     * Kept as a String, so status checks compare text; Gson reads a JSON number here as its
     * literal digits, so 1 becomes "1" and 1.0 becomes "1.0".
     */
    @SerializedName("letterreceivestatus")
    private String letterreceivestatus;
    @SerializedName("staffid")
    private String staffid;
    @SerializedName("staffname")
    private String staffname;
    @SerializedName("staffwork")
    private String staffwork;
    @SerializedName("staffphone")
    private String staffphone;
    @SerializedName("staffsex")
    private String staffsex;
    @SerializedName("staffpicurl")
    private String staffpicurl;

    /**
     * Returns null, not an empty string, when the JSON left out letterreceivestatus.
     */
    public String getLetterreceivestatus() {
        return letterreceivestatus;
    }

    public void setLetterreceivestatus(String letterreceivestatus) {
        this.letterreceivestatus = letterreceivestatus;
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

    public String getStaffsex() {
        return staffsex;
    }

    public void setStaffsex(String staffsex) {
        this.staffsex = staffsex;
    }

    public String getStaffwork() {
        return staffwork;
    }

    public void setStaffwork(String staffwork) {
        this.staffwork = staffwork;
    }
}
