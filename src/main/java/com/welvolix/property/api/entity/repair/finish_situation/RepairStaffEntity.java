/*
 * Carries one staff member's record on a repair order before completion: creation time,
 * order-taking count, owner's rating, and the staff ID, name, phone, photo, sex and job title. All
 * nine fields are Strings bound to lowercase JSON keys by @JSONField and read or written by plain
 * accessors, so no value is parsed, checked or defaulted here. It shares several keys with
 * FinishStaffEntity and FinishDetailEntity but is a separate type, so changes to one do not carry
 * over.
 */
package com.welvolix.property.api.entity.repair.finish_situation;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairStaffEntity {
    @JSONField(name = "createtime")
    private String createtime;
    @JSONField(name = "repairorder")
    private String repairorder;
    @JSONField(name = "repairuserstar")
    private String repairuserstar;
    @JSONField(name = "staffid")
    private String staffid;
    @JSONField(name = "staffname")
    private String staffname;
    @JSONField(name = "staffphone")
    private String staffphone;
    @JSONField(name = "staffpicurl")
    private String staffpicurl;
    @JSONField(name = "staffsex")
    private String staffsex;
    @JSONField(name = "staffwork")
    private String staffwork;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * The count is text; parse it before any numeric comparison.
     */
    public String getRepairorder() {
        return repairorder;
    }

    public void setRepairorder(String repairorder) {
        this.repairorder = repairorder;
    }

    /**
     * The rating stays raw text; nothing maps it to a number or bounds it.
     */
    public String getRepairuserstar() {
        return repairuserstar;
    }

    public void setRepairuserstar(String repairuserstar) {
        this.repairuserstar = repairuserstar;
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
