/*
 * Detail record for a cancelled complaint that fastjson fills by matching each @JSONField name to
 * a key in the response object. Every scalar, including ids, codes, scores and times, is held as a
 * String, and complainpic holds the picture entries. It is reached through
 * ComCancelDetailIndexEntity.getContent; because it does not extend IBeanAbs, its toString is
 * Object's default rather than JSON.
 */
package com.welvolix.property.api.entity.complain.cancel_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

/**
 * 投诉已撤销-详情
 */
public class ComCancelDetailContentEntity {

    /**
     * 楼栋楼层ID
     */
    @JSONField(name = "buildid")
    private String buildid;
    /**
     * 楼栋楼层物业名称
     */
    @JSONField(name = "buildwuyename")
    private String buildwuyename;
    /**
     * 公司ID
     */
    @JSONField(name = "companyid")
    private String companyid;
    /**
     * 投诉ID
     */
    @JSONField(name = "complainid")
    private String complainid;
    /**
     * 投诉单号
     */
    @JSONField(name = "complainorder")
    private String complainorder;
    /**
     * 处理意见
     */
    @JSONField(name = "complainremarks")
    private String complainremarks;
    /**
     * 投诉来源 1:业主投诉 2:台账
     */
    @JSONField(name = "complainresource")
    private String complainresource;
    /**
     * 投诉处理状态 1 待分派 2处理中 3 处理完成（userstatus提交申请:则根据申请状态去显示）
     */
    @JSONField(name = "complainstatus")
    private String complainstatus;
    /**
     * Maps the complaintypeid key, the only field here without a note; like every field, it stays
     * null when the response omits its key.
     */
    @JSONField(name = "complaintypeid")
    private String complaintypeid;
    /**
     * 投诉类型
     */
    @JSONField(name = "complaintypepic")
    private String complaintypepic;
    /**
     * 投诉人
     */
    @JSONField(name = "complainusername")
    private String complainusername;
    /**
     * 投诉人电话
     */
    @JSONField(name = "complainuserphone")
    private String complainuserphone;
    /**
     * 用户申请原因
     */
    @JSONField(name = "complainuserremarks")
    private String complainuserremarks;
    /**
     * 评分
     */
    @JSONField(name = "complainuserstar")
    private String complainuserstar;
    /**
     * 业主确认时间
     */
    @JSONField(name = "complainusertime")
    private String complainusertime;
    /**
     * 保修时间
     */
    @JSONField(name = "createtime")
    private String createtime;
    /**
     * 房间ID
     */
    @JSONField(name = "houseid")
    private String houseid;
    /**
     * 楼栋楼层单元
     */
    @JSONField(name = "houseunit")
    private String houseunit;
    /**
     * 房间物业名称
     */
    @JSONField(name = "housewuyename")
    private String housewuyename;
    /**
     * 评价时间
     */
    @JSONField(name = "overtime")
    private String overtime;
    /**
     * 服务范围
     */
    @JSONField(name = "regionid")
    private String regionid;
    /**
     * 物业名称
     */
    @JSONField(name = "regionname")
    private String regionname;
    /**
     * 处理状态 1待接单 2待上门 3待处理 4完成 （userstatus提交申请:则根据申请状态去显示）
     */
    @JSONField(name = "status")
    private String status;
    /**
     * 申请状态 0:有效，1无效， -1:为进行申请, 2业主认定, 3业主不认定
     */
    @JSONField(name = "userstatus")
    private String userstatus;


    /**
     * 投诉图片
     */
    @JSONField(name = "complainpic")
    private List<RepairDetailPicEntity> complainpic;


    /**
     * Getters return the stored value with no default, so any of them can give null for a key
     * missing from the response.
     */
    public String getBuildid() {
        return buildid;
    }

    /**
     * Setters assign without checks; an empty string or null is stored as is.
     */
    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getBuildwuyename() {
        return buildwuyename;
    }

    public void setBuildwuyename(String buildwuyename) {
        this.buildwuyename = buildwuyename;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    /**
     * The complaint id and the order number below come from separate keys; neither is derived from
     * the other here.
     */
    public String getComplainid() {
        return complainid;
    }

    public void setComplainid(String complainid) {
        this.complainid = complainid;
    }

    public String getComplainorder() {
        return complainorder;
    }

    public void setComplainorder(String complainorder) {
        this.complainorder = complainorder;
    }

    public String getComplainremarks() {
        return complainremarks;
    }

    public void setComplainremarks(String complainremarks) {
        this.complainremarks = complainremarks;
    }

    /**
     * The source code is text, so a check for owner complaints compares with "1" through equals,
     * not with the int 1.
     */
    public String getComplainresource() {
        return complainresource;
    }

    public void setComplainresource(String complainresource) {
        this.complainresource = complainresource;
    }

    /**
     * Read alongside getUserstatus and getStatus; this class keeps the three codes independent and
     * never reconciles them.
     */
    public String getComplainstatus() {
        return complainstatus;
    }

    public void setComplainstatus(String complainstatus) {
        this.complainstatus = complainstatus;
    }

    public String getComplaintypeid() {
        return complaintypeid;
    }

    public void setComplaintypeid(String complaintypeid) {
        this.complaintypeid = complaintypeid;
    }

    public String getComplaintypepic() {
        return complaintypepic;
    }

    public void setComplaintypepic(String complaintypepic) {
        this.complaintypepic = complaintypepic;
    }

    public String getComplainusername() {
        return complainusername;
    }

    public void setComplainusername(String complainusername) {
        this.complainusername = complainusername;
    }

    /**
     * As a String, a phone value sent as JSON text keeps any leading zero or plus sign.
     */
    public String getComplainuserphone() {
        return complainuserphone;
    }

    public void setComplainuserphone(String complainuserphone) {
        this.complainuserphone = complainuserphone;
    }

    public String getComplainuserremarks() {
        return complainuserremarks;
    }

    public void setComplainuserremarks(String complainuserremarks) {
        this.complainuserremarks = complainuserremarks;
    }

    /**
     * The rating is text; parse it before arithmetic, e.g. Integer.parseInt("4") gives 4, and
     * guard against null first.
     */
    public String getComplainuserstar() {
        return complainuserstar;
    }

    public void setComplainuserstar(String complainuserstar) {
        this.complainuserstar = complainuserstar;
    }

    /**
     * Times here are raw strings; nothing in this class parses or formats them into dates.
     */
    public String getComplainusertime() {
        return complainusertime;
    }

    public void setComplainusertime(String complainusertime) {
        this.complainusertime = complainusertime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    /**
     * Unit text is stored separately from houseid and housewuyename; no field here is composed
     * from others.
     */
    public String getHouseunit() {
        return houseunit;
    }

    public void setHouseunit(String houseunit) {
        this.houseunit = houseunit;
    }

    public String getHousewuyename() {
        return housewuyename;
    }

    public void setHousewuyename(String housewuyename) {
        this.housewuyename = housewuyename;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    /**
     * Region id and region name come from separate keys, so one can be present while the other is
     * null.
     */
    public String getRegionid() {
        return regionid;
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    /**
     * This handling status uses its own code set, distinct from complainstatus, and is also
     * returned as text.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Codes include "-1", so compare as strings or parse to a signed int; Integer.parseInt("-1")
     * gives -1.
     */
    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change this bean.
     */
    public List<RepairDetailPicEntity> getComplainpic() {
        return complainpic;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through getComplainpic.
     */
    public void setComplainpic(List<RepairDetailPicEntity> complainpic) {
        this.complainpic = complainpic;
    }
}
