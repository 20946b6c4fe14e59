/*
 * Bundles a complaint's content record, a push flag kept as text, and one staff record for
 * fastjson binding.
 */
package com.welvolix.property.api.entity.complain.finish_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComFinishDetailIndexEntity {
	@JSONField(name = "content")
	private ComFinishDetailContentEntity content;
	@JSONField(name = "isPush")
	private String isPush;
	/**
	 * The key is named list, but it holds one staff object, not an array.
	 */
	@JSONField(name = "list")
	private ComFinishDetailStaffEntity list;

	public ComFinishDetailContentEntity getContent() {
		return content;
	}

	public void setContent(ComFinishDetailContentEntity content) {
		this.content = content;
	}

	public String getIsPush() {
		return isPush;
	}

	public void setIsPush(String isPush) {
		this.isPush = isPush;
	}

	public ComFinishDetailStaffEntity getList() {
		return list;
	}

	public void setList(ComFinishDetailStaffEntity list) {
		this.list = list;
	}

}
