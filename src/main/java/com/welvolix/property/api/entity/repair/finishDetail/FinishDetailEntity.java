/*
 * Holds one completed repair order's details as fastjson deserialises them. Each field is bound to
 * a lowercase JSON key through @JSONField, and every value except the picture list stays a raw
 * String, so times, IDs, counts and ratings are neither parsed nor validated here. The accessors
 * only read and write the fields with no checks, so any key missing from the JSON simply leaves
 * its field null. Instances sit under RepairSuccessDetailsIndexEntity.content, and the picture
 * list holds RepairDetailPicEntity elements from the pending-detail package.
 */
package com.welvolix.property.api.entity.repair.finishDetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

/**
 * 报修列表完成详情
 */
public class FinishDetailEntity {
    /**
     * 接单时间
     */
    @JSONField(name = "successovertime")
    private String successovertime;
    /**
     * 报修图片
     */
    @JSONField(name = "repairpic")
    private List<RepairDetailPicEntity> repairpic;
    /**
     * 评价：好
     */
    @JSONField(name = "repairuserstar")
    private String repairuserstar;
    /**
     * 状态：业主已评价
     */
    @JSONField(name = "status")
    private String status;
    /**
     * 公司ID
     */
    @JSONField(name = "companyid")
    private String companyid;
    /**
     * 报修资源：APP
     */
    @JSONField(name = "repairresource")
    private String repairresource;
    /**
     * 楼盘名称
     */
    @JSONField(name = "buildwuyename")
    private String buildwuyename;
    /**
     * 报修业主电话
     */
    @JSONField(name = "repairuserphone")
    private String repairuserphone;
    /**
     * 业主备注：不错2
     */
    @JSONField(name = "repairuserremarks")
    private String repairuserremarks;
    /**
     * 创建时间
     */
    @JSONField(name = "createtime")
    private String createtime;
    /**
     * 接单次数
     */
    @JSONField(name = "repairorder")
    private String repairorder;
    /**
     * 区域名称
     */
    @JSONField(name = "regionname")
    private String regionname;
    /**
     * 完工时间
     */
    @JSONField(name = "overtime")
    private String overtime;
    /**
     * 单元号：1单元
     */
    @JSONField(name = "houseunit")
    private String houseunit;
    /**
     * 年月日时分
     */
    @JSONField(name = "usetime")
    private String usetime;
    /**
     * 业主评价时间
     */
    @JSONField(name = "repairusertime")
    private String repairusertime;
    /**
     * 楼栋ID：515
     */
    @JSONField(name = "buildid")
    private String buildid;
    /**
     * 报修单号：2015041500000518
     */
    @JSONField(name = "repairid")
    private String repairid;
    /**
     * 物业备注：不错
     */
    @JSONField(name = "repairwuyeremarks")
    private String repairwuyeremarks;
    /**
     * 房屋ID
     */
    @JSONField(name = "houseid")
    private String houseid;
    /**
     * 报修业主
     */
    @JSONField(name = "repairusername")
    private String repairusername;
    /**
     * 要求上门时间
     */
    @JSONField(name = "repairhopetime")
    private String repairhopetime;
    /**
     * 报修类型ID：PRPPERTY_REPAIRTYPE
     */
    @JSONField(name = "repairtypeid")
    private String repairtypeid;
    /**
     * 报修类型：上下水
     */
    @JSONField(name = "repairtypepic")
    private String repairtypepic;
    /**
     * B2B接口判断
     */
    @JSONField(name = "userstatus")
    private String userstatus;
    /**
     * 区域ID
     */
    @JSONField(name = "regionid")
    private String regionid;
    /**
     * 房屋名称
     */
    @JSONField(name = "housewuyename")
    private String housewuyename;
    /**
     * 报修备注：厨房的地漏漏水
     */
    @JSONField(name = "repairremarks")
    private String repairremarks;

    /**
     * 获取接单时间
     *
     * @return
     */
    public String getSuccessovertime() {
        // Returns the raw text from JSON key successovertime; no date parsing happens, so callers
        // must handle its format and a possible null themselves.
        return successovertime;
    }

    /**
     * 设置接单时间
     *
     * @param successovertime 要设置的successovertime
     */
    public void setSuccessovertime(String successovertime) {
        // Stores the value unchanged with no format check; the JSON key name comes from the field
        // annotation, not from this method's name.
        this.successovertime = successovertime;
    }

    /**
     * 获取报修图片
     *
     * @return
     */
    public List<RepairDetailPicEntity> getRepairpic() {
        // Returns the list held by this entity, not a copy, so adding or removing elements through
        // it changes this object; null when the JSON had no repairpic key.
        return repairpic;
    }

    /**
     * 设置报修图片
     *
     * @param repairpic 要设置的repairpic
     */
    public void setRepairpic(List<RepairDetailPicEntity> repairpic) {
        // Keeps the caller's list instance itself, so later changes the caller makes to that list
        // show through getRepairpic.
        this.repairpic = repairpic;
    }

    /**
     * 获取评价：好
     *
     * @return
     */
    public String getRepairuserstar() {
        // The rating comes back as text exactly as sent; the field comment's sample is a word, not
        // a number, so nothing here converts or bounds it.
        return repairuserstar;
    }

    /**
     * 设置评价：好
     *
     * @param repairuserstar 要设置的repairuserstar
     */
    public void setRepairuserstar(String repairuserstar) {
        // Any string is accepted, including empty or null.
        this.repairuserstar = repairuserstar;
    }

    /**
     * 获取状态：业主已评价
     *
     * @return
     */
    public String getStatus() {
        // Status is a free string with no enum or mapping here, so comparisons must match the
        // exact text the JSON carries.
        return status;
    }

    /**
     * 设置状态：业主已评价
     *
     * @param status 要设置的status
     */
    public void setStatus(String status) {
        // Overwrites status without checking it against any set of allowed values.
        this.status = status;
    }

    /**
     * 获取公司ID
     *
     * @return
     */
    public String getCompanyid() {
        // Company ID stays a String even when it looks numeric, so leading zeros or non-digit IDs
        // survive deserialisation unchanged.
        return companyid;
    }

    /**
     * 设置公司ID
     *
     * @param companyid 要设置的companyid
     */
    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    /**
     * 获取报修资源：APP
     *
     * @return
     */
    public String getRepairresource() {
        // Returns the source text as sent under key repairresource, with no mapping to fixed
        // values.
        return repairresource;
    }

    /**
     * 设置报修资源：APP
     *
     * @param repairresource 要设置的repairresource
     */
    public void setRepairresource(String repairresource) {
        this.repairresource = repairresource;
    }

    /**
     * 获取楼盘名称
     *
     * @return
     */
    public String getBuildwuyename() {
        // Display text only; nothing here links it to buildid.
        return buildwuyename;
    }

    /**
     * 设置楼盘名称
     *
     * @param buildwuyename 要设置的buildwuyename
     */
    public void setBuildwuyename(String buildwuyename) {
        this.buildwuyename = buildwuyename;
    }

    /**
     * 获取报修业主电话
     *
     * @return
     */
    public String getRepairuserphone() {
        // Kept as a String, so a leading plus sign or leading zeros are preserved; no format check
        // is made.
        return repairuserphone;
    }

    /**
     * 设置报修业主电话
     *
     * @param repairuserphone 要设置的repairuserphone
     */
    public void setRepairuserphone(String repairuserphone) {
        this.repairuserphone = repairuserphone;
    }

    /**
     * 获取业主备注：不错2
     *
     * @return
     */
    public String getRepairuserremarks() {
        // Free text from the owner; may be null or empty.
        return repairuserremarks;
    }

    /**
     * 设置业主备注：不错2
     *
     * @param repairuserremarks 要设置的repairuserremarks
     */
    public void setRepairuserremarks(String repairuserremarks) {
        this.repairuserremarks = repairuserremarks;
    }

    /**
     * 获取创建时间
     *
     * @return
     */
    public String getCreatetime() {
        // Raw creation time text; nothing here checks it against overtime or other times.
        return createtime;
    }

    /**
     * 设置创建时间
     *
     * @param createtime 要设置的createtime
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * 获取接单次数
     *
     * @return
     */
    public String getRepairorder() {
        // The count is held as a String, so callers needing a number must parse it and handle null
        // or non-numeric text.
        return repairorder;
    }

    /**
     * 设置接单次数
     *
     * @param repairorder 要设置的repairorder
     */
    public void setRepairorder(String repairorder) {
        // Accepts any text; nothing enforces that it is a count.
        this.repairorder = repairorder;
    }

    /**
     * 获取区域名称
     *
     * @return
     */
    public String getRegionname() {
        return regionname;
    }

    /**
     * 设置区域名称
     *
     * @param regionname 要设置的regionname
     */
    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    /**
     * 获取完工时间
     *
     * @return
     */
    public String getOvertime() {
        // Completion time as raw text, handled the same way as the other time fields.
        return overtime;
    }

    /**
     * 设置完工时间
     *
     * @param overtime 要设置的overtime
     */
    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    /**
     * 获取单元号：1单元
     *
     * @return
     */
    public String getHouseunit() {
        // The field comment's sample mixes a digit with text, so treat this value as a label, not
        // a number.
        return houseunit;
    }

    /**
     * 设置单元号：1单元
     *
     * @param houseunit 要设置的houseunit
     */
    public void setHouseunit(String houseunit) {
        this.houseunit = houseunit;
    }

    /**
     * 获取年月日时分
     *
     * @return
     */
    public String getUsetime() {
        // Returns the formatted time text as received; nothing in this class builds or parses it.
        return usetime;
    }

    /**
     * 设置年月日时分
     *
     * @param usetime 要设置的usetime
     */
    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    /**
     * 获取业主评价时间
     *
     * @return
     */
    public String getRepairusertime() {
        // Raw evaluation time; may be null when the JSON lacks the key.
        return repairusertime;
    }

    /**
     * 设置业主评价时间
     *
     * @param repairusertime 要设置的repairusertime
     */
    public void setRepairusertime(String repairusertime) {
        this.repairusertime = repairusertime;
    }

    /**
     * 获取楼栋ID：515
     *
     * @return
     */
    public String getBuildid() {
        // Building ID kept as text, so it is compared as a String, not a number.
        return buildid;
    }

    /**
     * 设置楼栋ID：515
     *
     * @param buildid 要设置的buildid
     */
    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    /**
     * 获取报修单号：2015041500000518
     *
     * @return
     */
    public String getRepairid() {
        // Kept as a String: a digit run as long as the field comment's sample would overflow int,
        // and text also keeps any leading zeros.
        return repairid;
    }

    /**
     * 设置报修单号：2015041500000518
     *
     * @param repairid 要设置的repairid
     */
    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

    /**
     * 获取物业备注：不错
     *
     * @return
     */
    public String getRepairwuyeremarks() {
        // Free text remark from the property side, separate from repairuserremarks.
        return repairwuyeremarks;
    }

    /**
     * 设置物业备注：不错
     *
     * @param repairwuyeremarks 要设置的repairwuyeremarks
     */
    public void setRepairwuyeremarks(String repairwuyeremarks) {
        this.repairwuyeremarks = repairwuyeremarks;
    }

    /**
     * 获取房屋ID
     *
     * @return
     */
    public String getHouseid() {
        // House ID as text; no link to housewuyename is checked.
        return houseid;
    }

    /**
     * 设置房屋ID
     *
     * @param houseid 要设置的houseid
     */
    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    /**
     * 获取报修业主
     *
     * @return
     */
    public String getRepairusername() {
        // Returns the owner name as sent.
        return repairusername;
    }

    /**
     * 设置报修业主
     *
     * @param repairusername 要设置的repairusername
     */
    public void setRepairusername(String repairusername) {
        this.repairusername = repairusername;
    }

    /**
     * 获取要求上门时间
     *
     * @return
     */
    public String getRepairhopetime() {
        // Requested visit time as raw text, not parsed.
        return repairhopetime;
    }

    /**
     * 设置要求上门时间
     *
     * @param repairhopetime 要设置的repairhopetime
     */
    public void setRepairhopetime(String repairhopetime) {
        this.repairhopetime = repairhopetime;
    }

    /**
     * 获取报修类型ID：PRPPERTY_REPAIRTYPE
     *
     * @return
     */
    public String getRepairtypeid() {
        // The field comment's sample is a constant-style name rather than a number, so do not
        // parse this as numeric.
        return repairtypeid;
    }

    /**
     * 设置报修类型ID：PRPPERTY_REPAIRTYPE
     *
     * @param repairtypeid 要设置的repairtypeid
     */
    public void setRepairtypeid(String repairtypeid) {
        this.repairtypeid = repairtypeid;
    }

    /**
     * 获取报修类型：上下水
     *
     * @return
     */
    public String getRepairtypepic() {
        // Returns the plain String under JSON key repairtypepic; it is not a picture list like
        // repairpic.
        return repairtypepic;
    }

    /**
     * 设置报修类型：上下水
     *
     * @param repairtypepic 要设置的repairtypepic
     */
    public void setRepairtypepic(String repairtypepic) {
        this.repairtypepic = repairtypepic;
    }

    /**
     * 获取B2B接口判断
     *
     * @return
     */
    public String getUserstatus() {
        // Returned as text with no interpretation in this class; callers decide what its values
        // mean.
        return userstatus;
    }

    /**
     * 设置B2B接口判断
     *
     * @param userstatus 要设置的userstatus
     */
    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    /**
     * 获取区域ID
     *
     * @return
     */
    public String getRegionid() {
        // Region ID as text, paired with regionname only by the JSON that filled both.
        return regionid;
    }

    /**
     * 设置区域ID
     *
     * @param regionid 要设置的regionid
     */
    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    /**
     * 获取房屋名称
     *
     * @return
     */
    public String getHousewuyename() {
        // Display name of the house, as sent.
        return housewuyename;
    }

    /**
     * 设置房屋名称
     *
     * @param housewuyename 要设置的housewuyename
     */
    public void setHousewuyename(String housewuyename) {
        this.housewuyename = housewuyename;
    }

    /**
     * 获取报修备注：厨房的地漏漏水
     *
     * @return
     */
    public String getRepairremarks() {
        // Free-text description from the owner; may be null or empty.
        return repairremarks;
    }

    /**
     * 设置报修备注：厨房的地漏漏水
     *
     * @param repairremarks 要设置的repairremarks
     */
    public void setRepairremarks(String repairremarks) {
        this.repairremarks = repairremarks;
    }
}
