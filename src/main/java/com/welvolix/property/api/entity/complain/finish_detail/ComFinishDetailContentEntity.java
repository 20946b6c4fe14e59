/*
 * Holds the content part of a complaint detail response and is bound with fastjson. Each field
 * takes the JSON key named in its @JSONField annotation, and the accessors only read and write the
 * fields. Every scalar value is kept as a String without parsing, and complainpic is the one
 * nested list, holding RepairDetailPicEntity items. A key absent from the JSON leaves its field
 * null, so any field may be null after parsing.
 */
package com.welvolix.property.api.entity.complain.finish_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

public class ComFinishDetailContentEntity {
	@JSONField(name = "buildid")
	private String buildid;
	@JSONField(name = "buildwuyename")
	private String buildwuyename;
	@JSONField(name = "companyid")
	private String companyid;
	@JSONField(name = "complainid")
	private String complainid;
	@JSONField(name = "complainorder")
	private String complainorder;
	@JSONField(name = "complainremarks")
	private String complainremarks;
	@JSONField(name = "complainresource")
	private String complainresource;
	@JSONField(name = "complainstatus")
	private String complainstatus;
	@JSONField(name = "complaintypeid")
	private String complaintypeid;
	@JSONField(name = "complaintypepic")
	private String complaintypepic;
	@JSONField(name = "complainusername")
	private String complainusername;
	@JSONField(name = "complainuserphone")
	private String complainuserphone;
	/**
	 * createtime, overtime, usetime and complainusertime are all plain text that nothing here
	 * parses, so callers must convert them before comparing or sorting.
	 */
	@JSONField(name = "createtime")
	private String createtime;
	@JSONField(name = "houseid")
	private String houseid;
	@JSONField(name = "houseunit")
	private String houseunit;
	/**
	 * housewuyename, buildwuyename and houseunit are separate keys that this class neither joins
	 * nor checks against each other.
	 */
	@JSONField(name = "housewuyename")
	private String housewuyename;
	@JSONField(name = "overtime")
	private String overtime;
	@JSONField(name = "regionid")
	private String regionid;
	@JSONField(name = "regionname")
	private String regionname;
	/**
	 * status and userstatus are separate keys from complainstatus, each kept exactly as received,
	 * and this class maps none of their values to meanings.
	 */
	@JSONField(name = "status")
	private String status;
	@JSONField(name = "userstatus")
	private String userstatus;
	@JSONField(name = "usetime")
	private String usetime;
	@JSONField(name = "complainuserremarks")
	private String complainuserremarks;
	/**
	 * complainuserstar is a String, so a caller that needs a number must parse it and handle null
	 * or non-numeric text itself.
	 */
	@JSONField(name = "complainuserstar")
	private String complainuserstar;
	@JSONField(name = "complainusertime")
	private String complainusertime;
	
	/**
	 * The picture list is null, not empty, when the key is missing, so callers must check for null
	 * before iterating.
	 */
	@JSONField(name = "complainpic")
	private List<RepairDetailPicEntity> complainpic;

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

	public String getComplainresource() {
		return complainresource;
	}

	public void setComplainresource(String complainresource) {
		this.complainresource = complainresource;
	}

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

	public String getComplainuserphone() {
		return complainuserphone;
	}

	public void setComplainuserphone(String complainuserphone) {
		this.complainuserphone = complainuserphone;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserstatus() {
		return userstatus;
	}

	public void setUserstatus(String userstatus) {
		this.userstatus = userstatus;
	}

	public String getUsetime() {
		return usetime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	/**
	 * Returns the list the field holds, not a copy, so changes a caller makes to it are seen
	 * through this entity too.
	 */
	public List<RepairDetailPicEntity> getComplainpic() {
		return complainpic;
	}

	/**
	 * Stores the given reference as is, so passing null returns the field to the same state as a
	 * missing key.
	 */
	public void setComplainpic(List<RepairDetailPicEntity> complainpic) {
		this.complainpic = complainpic;
	}

	public String getComplainuserremarks() {
		return complainuserremarks;
	}

	public void setComplainuserremarks(String complainuserremarks) {
		this.complainuserremarks = complainuserremarks;
	}

	public String getComplainuserstar() {
		return complainuserstar;
	}

	public void setComplainuserstar(String complainuserstar) {
		this.complainuserstar = complainuserstar;
	}

	public String getComplainusertime() {
		return complainusertime;
	}

	public void setComplainusertime(String complainusertime) {
		this.complainusertime = complainusertime;
	}
	
}
