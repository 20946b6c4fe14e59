/*
 * Full record of one repair request, reached through DataPendDetail and then
 * WaitRepairDetailsIndexEntity.content. Every field is a String except repairpic, which is a list
 * of RepairDetailPicEntity. Each field is bound to a lowercase JSON key by @JSONField and stays
 * null when its key is missing. It repeats every key of PendListIndexEntity and adds buildid,
 * companyid, two separate status codes, the rating and feedback fields, successovertime and the
 * pictures.
 */
package com.welvolix.property.api.entity.repair.penddetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Plain getter/setter bean with no validation: setters accept null or any text, so numeric codes
 * and times are only checked where they are read.
 */
public class PendDetailEntity {

	/**
	 * 报修楼号ID
	 */
	@JSONField(name = "buildid")
	private String buildid;

	/**
	 * 报修楼号名称
	 */
	@JSONField(name = "buildwuyename")
	private String buildwuyename;

	/**
	 * Read from the JSON key companyid and kept as an unparsed string, like the other IDs.
	 */
	@JSONField(name = "companyid")
	private String companyid;

	/**
	 * 报修时间
	 */
	@JSONField(name = "createtime")
	private String createtime;

	/**
	 * 报修门牌号ID
	 */
	@JSONField(name = "houseid")
	private String houseid;

	/**
	 * 房间
	 */
	@JSONField(name = "houseunit")
	private String houseunit;

	/**
	 * 报修门牌号
	 */
	@JSONField(name = "housewuyename")
	private String housewuyename;

	/**
	 * 小区ID
	 */
	@JSONField(name = "regionid")
	private String regionid;

	/**
	 * 小区名称
	 */
	@JSONField(name = "regionname")
	private String regionname;

	/**
	 * 预约时间
	 */
	@JSONField(name = "repairhopetime")
	private String repairhopetime;

	/**
	 * 维修申请单ID
	 */
	@JSONField(name = "repairid")
	private String repairid;

	/**
	 * 工单号
	 */
	@JSONField(name = "repairorder")
	private String repairorder;

	/**
	 * 维修申请描述
	 */
	@JSONField(name = "repairremarks")
	private String repairremarks;

	/**
	 * 维修来源
	 */
	@JSONField(name = "repairresource")
	private String repairresource;

	/**
	 * 维修状态 1 未处理 4 一次维修中 2 已处理(不完结，被打回)
	 */
	@JSONField(name = "repairstatus")
	private String repairstatus;

	/**
	 * 维修分类ID
	 */
	@JSONField(name = "repairtypeid")
	private String repairtypeid;

	/**
	 * 维修分类分类图片
	 */
	@JSONField(name = "repairtypepic")
	private String repairtypepic;

	/**
	 * 报修人姓名
	 */
	@JSONField(name = "repairusername")
	private String repairusername;

	/**
	 * 报修人手机
	 */
	@JSONField(name = "repairuserphone")
	private String repairuserphone;

	/**
	 * 客服或客户回访建议
	 */
	@JSONField(name = "repairuserremarks")
	private String repairuserremarks;

	/**
	 * 维修评价星级 0 差  1 中  2 好
	 */
	@JSONField(name = "repairuserstar")
	private String repairuserstar;

	/**
	 * 维修时间
	 */
	@JSONField(name = "repairusertime")
	private String repairusertime;

	/**
	 * 维修描述
	 */
	@JSONField(name = "repairwuyeremarks")
	private String repairwuyeremarks;

	/**
	 * 状态 1 已申请 2 已受理 3 已接单 6 已处理(维修完成) 4 逾期维修中 5 关闭
	 */
	@JSONField(name = "status")
	private String status;

	/**
	 * Stored as the raw string for the key successovertime; nothing here parses or checks it.
	 */
	@JSONField(name = "successovertime")
	private String successovertime;

	/**
	 * 客户满意度 0 差    1  中   2 好
	 */
	@JSONField(name = "userstatus")
	private String userstatus;

	/**
	 * 维修的图片
	 * */
	@JSONField(name = "repairpic")
	private List<RepairDetailPicEntity> repairpic;


	public String getBuildid() {
		return buildid;
	}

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
	 * Times are kept as received text; any date handling, and its format, is up to the caller.
	 */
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

	public String getRepairhopetime() {
		return repairhopetime;
	}

	public void setRepairhopetime(String repairhopetime) {
		this.repairhopetime = repairhopetime;
	}

	public String getRepairid() {
		return repairid;
	}

	public void setRepairid(String repairid) {
		this.repairid = repairid;
	}

	public String getRepairorder() {
		return repairorder;
	}

	public void setRepairorder(String repairorder) {
		this.repairorder = repairorder;
	}

	public String getRepairremarks() {
		return repairremarks;
	}

	public void setRepairremarks(String repairremarks) {
		this.repairremarks = repairremarks;
	}

	public String getRepairresource() {
		return repairresource;
	}

	public void setRepairresource(String repairresource) {
		this.repairresource = repairresource;
	}

	/**
	 * repairstatus and status are separate codes whose numbers mean different things according to
	 * their comments. For example, "4" in one is not "4" in the other, so branch on the field the
	 * value came from and compare with equals.
	 */
	public String getRepairstatus() {
		return repairstatus;
	}

	public void setRepairstatus(String repairstatus) {
		this.repairstatus = repairstatus;
	}

	public String getRepairtypeid() {
		return repairtypeid;
	}

	public void setRepairtypeid(String repairtypeid) {
		this.repairtypeid = repairtypeid;
	}

	public String getRepairtypepic() {
		return repairtypepic;
	}

	public void setRepairtypepic(String repairtypepic) {
		this.repairtypepic = repairtypepic;
	}

	public String getRepairusername() {
		return repairusername;
	}

	public void setRepairusername(String repairusername) {
		this.repairusername = repairusername;
	}

	/**
	 * The phone stays a string, which keeps any leading zero or plus sign.
	 */
	public String getRepairuserphone() {
		return repairuserphone;
	}

	public void setRepairuserphone(String repairuserphone) {
		this.repairuserphone = repairuserphone;
	}

	public String getRepairuserremarks() {
		return repairuserremarks;
	}

	public void setRepairuserremarks(String repairuserremarks) {
		this.repairuserremarks = repairuserremarks;
	}

	/**
	 * The star rating is a string code. Convert it with Integer.parseInt only after a null check,
	 * since parseInt throws NumberFormatException on null or non-numeric text.
	 */
	public String getRepairuserstar() {
		return repairuserstar;
	}

	public void setRepairuserstar(String repairuserstar) {
		this.repairuserstar = repairuserstar;
	}

	public String getRepairusertime() {
		return repairusertime;
	}

	public void setRepairusertime(String repairusertime) {
		this.repairusertime = repairusertime;
	}

	public String getRepairwuyeremarks() {
		return repairwuyeremarks;
	}

	public void setRepairwuyeremarks(String repairwuyeremarks) {
		this.repairwuyeremarks = repairwuyeremarks;
	}

	/**
	 * Returns the code as received. A switch on this string throws NullPointerException when the
	 * key was absent, so check for null first.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSuccessovertime() {
		return successovertime;
	}

	public void setSuccessovertime(String successovertime) {
		this.successovertime = successovertime;
	}

	/**
	 * userstatus uses the same 0 to 2 scale as repairuserstar according to their comments, but it
	 * arrives under its own key, so the two values can differ.
	 */
	public String getUserstatus() {
		return userstatus;
	}

	public void setUserstatus(String userstatus) {
		this.userstatus = userstatus;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show in this bean. It is null
	 * when repairpic was absent and empty when the array was empty.
	 */
	public List<RepairDetailPicEntity> getRepairpic() {
		return repairpic;
	}

	/**
	 * Keeps the given list reference without copying it.
	 */
	public void setRepairpic(List<RepairDetailPicEntity> repairpic) {
		this.repairpic = repairpic;
	}
}
