/*
 * Holds one staff work-order record inside the completed-repair payload: who took the order (ID,
 * name, phone, photo, sex, job title) and the order's own values such as amount, count, number,
 * type, remarks and the ispush flag. Every field is a String bound to a lowercase JSON key by
 * @JSONField, and the accessors only copy values in and out, so numbers, flags and times are never
 * parsed here. RepairSuccessDetailsIndexEntity.list holds a single instance of it, not a
 * collection.
 */
package com.welvolix.property.api.entity.repair.finishDetail;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 报修工单完成情况
 */
public class FinishStaffEntity {
    /**
     * 创建时间：2015-04-29 07:08:03
     */
    @JSONField(name = "createtime")
    private String createtime;
    /**
     * 是否结束：0
     */
    @JSONField(name = "ispush")
    private String ispush;
    /**
     * 维修金额：0.00
     */
    @JSONField(name = "repairmoney")
    private String repairmoney;
    /**
     * 接单次数：3
     */
    @JSONField(name = "repairorder")
    private String repairorder;
    /**
     * 工单单号：1
     */
    @JSONField(name = "repairordersid")
    private String repairordersid;
    /**
     * 备注信息
     */
    @JSONField(name = "repairordersremarks")
    private String repairordersremarks;
    /**
     * 类型：450
     */
    @JSONField(name = "repairorderstype")
    private String repairorderstype;
    /**
     * 员工ID：45
     */
    @JSONField(name = "staffid")
    private String staffid;
    /**
     * 员工姓名
     */
    @JSONField(name = "staffname")
    private String staffname;
    /**
     * 手机号码
     */
    @JSONField(name = "staffphone")
    private String staffphone;
    /**
     * 员工头像
     */
    @JSONField(name = "staffpicurl")
    private String staffpicurl;
    /**
     * 性别：无效值
     */
    @JSONField(name = "staffsex")
    private String staffsex;
    /**
     * 职位名称：电工
     */
    @JSONField(name = "staffwork")
    private String staffwork;

    /**
     * 获取创建时间：2015-04-29 07:08:03
     *
     * @return
     */
    public String getCreatetime() {
        // Raw time text with no parsing; the field comment shows the layout it is expected to
        // take.
        return createtime;
    }

    /**
     * 设置创建时间：2015-04-29 07:08:03
     *
     * @param createtime 要设置的createtime
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * 获取是否结束：0
     *
     * @return
     */
    public String getIspush() {
        // The flag is a String, so a check must compare text such as "0" rather than a boolean;
        // null when the key is missing.
        return ispush;
    }

    /**
     * 设置是否结束：0
     *
     * @param ispush 要设置的ispush
     */
    public void setIspush(String ispush) {
        this.ispush = ispush;
    }

    /**
     * 获取维修金额：0.00
     *
     * @return
     */
    public String getRepairmoney() {
        // The amount stays text, so its two decimal places survive exactly; convert it carefully
        // if arithmetic is needed.
        return repairmoney;
    }

    /**
     * 设置维修金额：0.00
     *
     * @param repairmoney 要设置的repairmoney
     */
    public void setRepairmoney(String repairmoney) {
        // No range, sign or numeric check is made; any text is stored.
        this.repairmoney = repairmoney;
    }

    /**
     * 获取接单次数：3
     *
     * @return
     */
    public String getRepairorder() {
        // The count is a String, so parse it before comparing: as text "10" sorts before "3".
        return repairorder;
    }

    /**
     * 设置接单次数：3
     *
     * @param repairorder 要设置的repairorder
     */
    public void setRepairorder(String repairorder) {
        this.repairorder = repairorder;
    }

    /**
     * 获取工单单号：1
     *
     * @return
     */
    public String getRepairordersid() {
        // Order number as text; nothing here checks it is unique or numeric.
        return repairordersid;
    }

    /**
     * 设置工单单号：1
     *
     * @param repairordersid 要设置的repairordersid
     */
    public void setRepairordersid(String repairordersid) {
        this.repairordersid = repairordersid;
    }

    /**
     * 获取备注信息
     *
     * @return
     */
    public String getRepairordersremarks() {
        // Free-text remark; may be null or empty.
        return repairordersremarks;
    }

    /**
     * 设置备注信息
     *
     * @param repairordersremarks 要设置的repairordersremarks
     */
    public void setRepairordersremarks(String repairordersremarks) {
        this.repairordersremarks = repairordersremarks;
    }

    /**
     * 获取类型：450
     *
     * @return
     */
    public String getRepairorderstype() {
        // The type code is kept as a String even though the sample is numeric.
        return repairorderstype;
    }

    /**
     * 设置类型：450
     *
     * @param repairorderstype 要设置的repairorderstype
     */
    public void setRepairorderstype(String repairorderstype) {
        this.repairorderstype = repairorderstype;
    }

    /**
     * 获取员工ID：45
     *
     * @return
     */
    public String getStaffid() {
        // Staff ID as text, compared as a String rather than a number.
        return staffid;
    }

    /**
     * 设置员工ID：45
     *
     * @param staffid 要设置的staffid
     */
    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    /**
     * 获取员工姓名
     *
     * @return
     */
    public String getStaffname() {
        // Returns the staff name as sent.
        return staffname;
    }

    /**
     * 设置员工姓名
     *
     * @param staffname 要设置的staffname
     */
    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    public String getStaffphone() {
        // The phone stays text, so leading zeros or a plus sign are kept.
        return staffphone;
    }

    /**
     * 设置手机号码
     *
     * @param staffphone 要设置的staffphone
     */
    public void setStaffphone(String staffphone) {
        this.staffphone = staffphone;
    }

    /**
     * 获取员工头像
     *
     * @return
     */
    public String getStaffpicurl() {
        // Returns the stored value; nothing here checks that it is a usable picture address.
        return staffpicurl;
    }

    /**
     * 设置员工头像
     *
     * @param staffpicurl 要设置的staffpicurl
     */
    public void setStaffpicurl(String staffpicurl) {
        this.staffpicurl = staffpicurl;
    }

    /**
     * 获取性别：无效值
     *
     * @return
     */
    public String getStaffsex() {
        // No mapping to a fixed set of values is done, so display code must cope with any text
        // here.
        return staffsex;
    }

    /**
     * 设置性别：无效值
     *
     * @param staffsex 要设置的staffsex
     */
    public void setStaffsex(String staffsex) {
        this.staffsex = staffsex;
    }

    /**
     * 获取职位名称：电工
     *
     * @return
     */
    public String getStaffwork() {
        // Job title text as sent; not matched against a list of positions.
        return staffwork;
    }

    /**
     * 设置职位名称：电工
     *
     * @param staffwork 要设置的staffwork
     */
    public void setStaffwork(String staffwork) {
        // Stores the title unchanged, including null.
        this.staffwork = staffwork;
    }
}
