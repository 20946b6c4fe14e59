/*
 * One row of the pending repair list. Its fields are a subset of PendDetailEntity's and use
 * identical JSON keys, so the same JSON object maps onto either class. The row omits buildid,
 * companyid, the status codes, the rating fields and the picture list. Every field is a String
 * bound through @JSONField and left null when its key is absent.
 */
package com.welvolix.property.api.entity.repair.pendlist;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No constructor is declared, so the implicit no-argument constructor is the one the JSON library
 * uses. Adding only a constructor with arguments would remove it.
 */
public class PendListIndexEntity {

	/**
	 * 报修楼号名称
	 */
	@JSONField(name = "buildwuyename")
	private String buildwuyename;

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
	 *小区ID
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
	 * 维修申请单号
	 */
	@JSONField(name = "repairorder")
	private String repairorder;

	/**
	 * 维修申请描述
	 */
	@JSONField(name = "repairremarks")
	private String repairremarks;

	/**
	 *维修来源
	 */
	@JSONField(name = "repairresource")
	private String repairresource;


	/**
	 *维修分类ID
	 */
	@JSONField(name = "repairtypeid")
	private String repairtypeid;

	/**
	 * 维修分类图片
	 */
	@JSONField(name = "repairtypepic")
	private String repairtypepic;


	/**
	 *报修人姓名
	 */
	@JSONField(name = "repairusername")
	private String repairusername;

	/**
	 * 报修人Phone
	 */
	@JSONField(name = "repairuserphone")
	private String repairuserphone;


	public String getBuildwuyename() {
		return buildwuyename;
	}

	public void setBuildwuyename(String buildwuyename) {
		this.buildwuyename = buildwuyename;
	}

	/**
	 * Times arrive as plain strings with no parsing here; any date handling belongs to the caller,
	 * which must cope with null.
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

	/**
	 * IDs are strings, so compare them with equals rather than ==, which tests reference identity.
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

	public String getRepairhopetime() {
		return repairhopetime;
	}

	public void setRepairhopetime(String repairhopetime) {
		this.repairhopetime = repairhopetime;
	}

	/**
	 * Read from the same key name as PendDetailEntity.repairid, so both classes carry this value
	 * under one JSON key.
	 */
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

	public String getRepairtypeid() {
		return repairtypeid;
	}

	public void setRepairtypeid(String repairtypeid) {
		this.repairtypeid = repairtypeid;
	}

	/**
	 * Holds whatever string the server sends for the type picture; nothing here checks or resolves
	 * it.
	 */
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
	 * Phone numbers stay strings, which keeps leading zeros and a leading plus sign that numeric
	 * parsing would drop.
	 */
	public String getRepairuserphone() {
		return repairuserphone;
	}

	public void setRepairuserphone(String repairuserphone) {
		this.repairuserphone = repairuserphone;
	}
}
