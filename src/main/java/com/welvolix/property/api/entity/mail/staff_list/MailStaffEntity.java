package com.welvolix.property.api.entity.mail.staff_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One staff member of /Api/Section/StaffList (and of a section's "stafflist"), as the mail
 * recipient pickers use it. Parsed by FastJson through the setters and by Gson through the
 * annotated fields; sortLetters and select are kept on the phone only. Two entries are the same
 * person when their staffid is the same, so picks from different lists do not repeat.
 */
public class MailStaffEntity implements Serializable {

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
    @SerializedName("staffstatus")
    private String staffstatus;

    /** A to Z from the name's pinyin, or "#" for a name that starts with no letter. */
    private String sortLetters = "#";
    public boolean select;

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

    public String getStaffstatus() {
        return staffstatus;
    }

    public void setStaffstatus(String staffstatus) {
        this.staffstatus = staffstatus;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MailStaffEntity) || staffid == null) {
            return false;
        }
        return staffid.equals(((MailStaffEntity) o).staffid);
    }

    @Override
    public int hashCode() {
        return staffid == null ? 0 : staffid.hashCode();
    }
}
