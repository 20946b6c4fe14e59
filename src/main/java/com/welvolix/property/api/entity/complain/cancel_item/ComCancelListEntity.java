/*
 * Holds one complaint record read from JSON with Gson. Each private String field is bound to the
 * JSON key named in its @SerializedName annotation, and the getters and setters only read and
 * write those fields. No value is parsed or checked, so ids, times and phone numbers stay as the
 * text received, and a key missing from the JSON leaves its field null.
 */
package com.welvolix.property.api.entity.complain.cancel_item;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes these fields directly by reflection, so the setters are not called during parsing
 * and any logic added to them would not run on decoded data.
 */
public class ComCancelListEntity {
	/**
	 * The annotation fixes the JSON key, so a Java field can be renamed without changing what the
	 * JSON must contain, while editing the string here changes the expected key.
	 */
	@SerializedName("buildwuyename")
	private String buildwuyename;
	@SerializedName("complainid")
	private String complainid;
	@SerializedName("complainorder")
	private String complainorder;
	@SerializedName("complainremarks")
	private String complainremarks;
	@SerializedName("complainresource")
	private String complainresource;
	@SerializedName("complainstatus")
	private String complainstatus;
	@SerializedName("complaintypeid")
	private String complaintypeid;
	@SerializedName("complaintypepic")
	private String complaintypepic;
	@SerializedName("complainusername")
	private String complainusername;
	/**
	 * The phone value stays a String, which keeps leading zeros or symbols that a numeric type
	 * would lose.
	 */
	@SerializedName("complainuserphone")
	private String complainuserphone;
	/**
	 * createtime is raw text that nothing here parses or validates, so callers that compare or
	 * sort times must convert it first.
	 */
	@SerializedName("createtime")
	private String createtime;
	@SerializedName("houseid")
	private String houseid;
	@SerializedName("houseunit")
	private String houseunit;
	@SerializedName("housewuyename")
	private String housewuyename;
	@SerializedName("regionid")
	private String regionid;
	@SerializedName("regionname")
	private String regionname;

	public String getBuildwuyename() {
		return buildwuyename;
	}

	public void setBuildwuyename(String buildwuyename) {
		this.buildwuyename = buildwuyename;
	}

	/**
	 * Returns null when the JSON had no complainid key, so callers that use it as an identifier
	 * must check for that.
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

}
