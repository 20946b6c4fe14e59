/*
 * Maps one JSON object of staff and order fields through fastjson, with every key bound by
 * @JSONField to a String field that has a plain getter and setter. RepairIngDetailsIndexEntity
 * holds one instance of it under the key "list". It shares repairorder with HandleDetailEntity,
 * and repairordersid and repairordersremarks with HandleListItemEntity, so renaming those keys
 * affects how the classes line up.
 */
package com.welvolix.property.api.entity.repair.handledetail;

import com.alibaba.fastjson.annotation.JSONField;

public class HandleStaffEntity
{
    @JSONField(name = "createtime")
    private String createtime;

    /**
     * repairmoney is text, not a number. Sums or comparisons need parsing first, and that parse
     * fails on empty or malformed input: for example "12.50" parses but "" does not.
     */
    @JSONField(name = "repairmoney")
    private String repairmoney;

    @JSONField(name = "repairorder")
    private String repairorder;

    @JSONField(name = "repairordersid")
    private String repairordersid;

    @JSONField(name = "repairordersremarks")
    private String repairordersremarks;

    /**
     * repairorderstype is an unconstrained string, so any code that branches on it must match its
     * values exactly.
     */
    @JSONField(name = "repairorderstype")
    private String repairorderstype;

    @JSONField(name = "staffid")
    private String staffid;

    @JSONField(name = "staffname")
    private String staffname;

    @JSONField(name = "staffphone")
    private String staffphone;

    /**
     * staffpicurl is kept exactly as received, with no check that it is well formed.
     */
    @JSONField(name = "staffpicurl")
    private String staffpicurl;

    /**
     * staffsex and staffwork are plain text, and no fixed set of values is enforced for them here.
     */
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

    public String getRepairmoney() {
        return repairmoney;
    }

    public void setRepairmoney(String repairmoney) {
        this.repairmoney = repairmoney;
    }

    public String getRepairorder() {
        return repairorder;
    }

    public void setRepairorder(String repairorder) {
        this.repairorder = repairorder;
    }

    public String getRepairordersid() {
        return repairordersid;
    }

    public void setRepairordersid(String repairordersid) {
        this.repairordersid = repairordersid;
    }

    public String getRepairordersremarks() {
        return repairordersremarks;
    }

    public void setRepairordersremarks(String repairordersremarks) {
        this.repairordersremarks = repairordersremarks;
    }

    public String getRepairorderstype() {
        return repairorderstype;
    }

    public void setRepairorderstype(String repairorderstype) {
        this.repairorderstype = repairorderstype;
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
