/*
 * Holds one handling-order entry of a complaint together with the staff fields, mapped by fastjson
 * from the keys named in each @JSONField. All eleven fields are Strings stored exactly as
 * received. A missing key leaves its field null, and the setters copy values in without checks.
 */
package com.welvolix.property.api.entity.complain.hand_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComHandDetailListEntity {

    /**
     * complainorder also appears on ComHandDetailContentEntity, and nothing here checks that the
     * two values agree.
     */
    @JSONField(name = "complainorder")
    private String complainorder;
    @JSONField(name = "complainordersid")
    private String complainordersid;
    @JSONField(name = "complainordersremarks")
    private String complainordersremarks;
    /**
     * complainorderstype is an uninterpreted string, and no code in this class maps its values to
     * meanings.
     */
    @JSONField(name = "complainorderstype")
    private String complainorderstype;
    /**
     * createtime is the raw server text; ordering entries by it without parsing gives a string
     * ordering.
     */
    @JSONField(name = "createtime")
    private String createtime;
    @JSONField(name = "staffid")
    private String staffid;
    @JSONField(name = "staffname")
    private String staffname;
    @JSONField(name = "staffphone")
    private String staffphone;
    /**
     * staffpicurl is plain text; this class neither loads it nor checks its form.
     */
    @JSONField(name = "staffpicurl")
    private String staffpicurl;
    @JSONField(name = "staffsex")
    private String staffsex;
    @JSONField(name = "staffwork")
    private String staffwork;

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

    public String getComplainorderstype() {
        return complainorderstype;
    }

    public void setComplainorderstype(String complainorderstype) {
        this.complainorderstype = complainorderstype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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
