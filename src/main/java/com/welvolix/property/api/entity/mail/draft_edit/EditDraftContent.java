/*
 * Holds the content object of a draft-edit response as Gson fills it by field reflection. It has
 * the letter id, title and body, a set of staff text fields, and a list of LetterFuJian entries.
 * Each staff list comes twice: once as parsed DraftStaffEntity lists and once as plain strings.
 * Each field is filled on its own, and a key absent from the JSON leaves its field null, so
 * null-check each list before iterating.
 */
package com.welvolix.property.api.entity.mail.draft_edit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditDraftContent {
    /**
     * Gson turns each array element into one LetterFuJian; if the key is missing the list stays
     * null rather than empty.
     */
    @SerializedName("letterfujian")
    private List<LetterFuJian> letterfujian;
    /**
     * staffList and stafflist differ only in letter case, and Gson matches keys exactly, so this
     * list and the String field stafflist are filled from two separate JSON keys.
     */
    @SerializedName("staffList")
    private List<DraftStaffEntity> staffList;
    /**
     * The same case rule applies: this holds parsed DraftStaffEntity items, while copystafflist
     * keeps raw text from its own key.
     */
    @SerializedName("copyStaffList")
    private List<DraftStaffEntity> copyStaffList;
    /**
     * Kept as text; Gson reads a JSON number here as its literal digits, so 12 becomes "12".
     */
    @SerializedName("lettersendid")
    private String lettersendid;
    @SerializedName("staffid")
    private String staffid;
    @SerializedName("lettersendtitle")
    private String lettersendtitle;
    @SerializedName("lettersendcontent")
    private String lettersendcontent;
    @SerializedName("staffname")
    private String staffname;
    @SerializedName("staffwork")
    private String staffwork;
    @SerializedName("staffphone")
    private String staffphone;
    @SerializedName("staffpicurl")
    private String staffpicurl;
    /**
     * A String, not a list: an array under this key makes Gson fail the whole parse, so the JSON
     * must send text here.
     */
    @SerializedName("stafflist")
    private String stafflist;
    @SerializedName("copystafflist")
    private String copystafflist;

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

    public String getLettersendtitle() {
        return lettersendtitle;
    }

    public void setLettersendtitle(String lettersendtitle) {
        this.lettersendtitle = lettersendtitle;
    }

    public String getLettersendcontent() {
        return lettersendcontent;
    }

    public void setLettersendcontent(String lettersendcontent) {
        this.lettersendcontent = lettersendcontent;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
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

    public String getStaffpicurl() {
        return staffpicurl;
    }

    public void setStaffpicurl(String staffpicurl) {
        this.staffpicurl = staffpicurl;
    }

    public String getStafflist() {
        return stafflist;
    }

    public void setStafflist(String stafflist) {
        this.stafflist = stafflist;
    }

    public String getCopystafflist() {
        return copystafflist;
    }

    public void setCopystafflist(String copystafflist) {
        this.copystafflist = copystafflist;
    }

    /**
     * Returns the list object Gson built, not a copy, so changes made through it alter this
     * entity.
     */
    public List<LetterFuJian> getLetterfujian() {
        return letterfujian;
    }

    public void setLetterfujian(List<LetterFuJian> letterfujian) {
        this.letterfujian = letterfujian;
    }

    public List<DraftStaffEntity> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<DraftStaffEntity> staffList) {
        this.staffList = staffList;
    }

    public List<DraftStaffEntity> getCopyStaffList() {
        return copyStaffList;
    }

    public void setCopyStaffList(List<DraftStaffEntity> copyStaffList) {
        this.copyStaffList = copyStaffList;
    }
}
