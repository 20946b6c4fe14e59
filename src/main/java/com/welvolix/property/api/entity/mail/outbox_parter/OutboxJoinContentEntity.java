/*
 * Holds the content of an outbox-join response: a letter id, one staff member's text fields, and
 * the staff and copy-staff sets. Each set is sent both as a list of OutboxJoinCopyStaffEnity and
 * as a plain string. Gson fills each field from its own key, so the list and string forms are read
 * independently and need not agree.
 */
package com.welvolix.property.api.entity.mail.outbox_parter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutboxJoinContentEntity {
    /**
     * copyStaffList and copystafflist differ only in case, and Gson matches keys exactly, so this
     * list and the String field come from separate JSON keys; the same holds for staffList and
     * stafflist.
     */
    @SerializedName("copyStaffList")
    private List<OutboxJoinCopyStaffEnity> copyStaffList;
    /**
     * Uses the same element type as copyStaffList, so each entry here also carries a
     * letterreceivestatus string.
     */
    @SerializedName("staffList")
    private List<OutboxJoinCopyStaffEnity> staffList;
    @SerializedName("staffid")
    private String staffid;
    /**
     * Must be JSON text: an array under this key makes Gson fail the whole parse, since a String
     * field cannot take one.
     */
    @SerializedName("copystafflist")
    private String copystafflist;
    @SerializedName("stafflist")
    private String stafflist;
    @SerializedName("lettersendid")
    private String lettersendid;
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

    public String getCopystafflist() {
        return copystafflist;
    }

    public void setCopystafflist(String copystafflist) {
        this.copystafflist = copystafflist;
    }

    public String getLettersendid() {
        return lettersendid;
    }

    public void setLettersendid(String lettersendid) {
        this.lettersendid = lettersendid;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getStafflist() {
        return stafflist;
    }

    public void setStafflist(String stafflist) {
        this.stafflist = stafflist;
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

    public List<OutboxJoinCopyStaffEnity> getCopyStaffList() {
        return copyStaffList;
    }

    public void setCopyStaffList(List<OutboxJoinCopyStaffEnity> copyStaffList) {
        this.copyStaffList = copyStaffList;
    }

    /**
     * Returns the list Gson built, so edits through it change this entity; it is null when the key
     * was absent.
     */
    public List<OutboxJoinCopyStaffEnity> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<OutboxJoinCopyStaffEnity> staffList) {
        this.staffList = staffList;
    }
}
