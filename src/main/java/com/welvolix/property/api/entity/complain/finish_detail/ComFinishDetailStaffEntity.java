/*
 * Holds one staff record attached to a finished complaint, bound by fastjson through the key in
 * each @JSONField annotation. All twelve fields are Strings kept exactly as received, and the
 * accessors only read and write them.
 */
package com.welvolix.property.api.entity.complain.finish_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComFinishDetailStaffEntity {
	/**
	 * This complainorder is bound separately from the same-named key in the content record, and
	 * nothing links or checks the two, so they can differ.
	 */
	@JSONField(name = "complainorder")
	private String complainorder;
	@JSONField(name = "complainordersid")
	private String complainordersid;
	@JSONField(name = "complainordersremarks")
	private String complainordersremarks;
	@JSONField(name = "complainorderstype")
	private String complainorderstype;
	@JSONField(name = "createtime")
	private String createtime;
	/**
	 * The key here is lower-case ispush, while the enclosing index entity reads isPush, so the two
	 * are distinct keys bound independently.
	 */
	@JSONField(name = "ispush")
	private String ispush;
	@JSONField(name = "staffid")
	private String staffid;
	@JSONField(name = "staffname")
	private String staffname;
	@JSONField(name = "staffphone")
	private String staffphone;
	/**
	 * staffpicurl is stored as received text, and nothing here checks that it is well formed or
	 * non-empty.
	 */
	@JSONField(name = "staffpicurl")
	private String staffpicurl;
	/**
	 * staffsex and staffwork are free text to this class, with no values mapped or validated.
	 */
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

	public String getIspush() {
		return ispush;
	}

	public void setIspush(String ispush) {
		this.ispush = ispush;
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
