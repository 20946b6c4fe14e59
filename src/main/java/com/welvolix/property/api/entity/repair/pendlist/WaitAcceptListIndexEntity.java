/*
 * One page of pending repair rows, plus the cancelrepair and isAppiont flags and a totalPages
 * count, all bound by fastjson.
 */
package com.welvolix.property.api.entity.repair.pendlist;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 数据
 */
public class WaitAcceptListIndexEntity {

	/**
	 * 是否有权限取消报修单 0 无权限 1 有
	 */
	@JSONField(name = "cancelrepair")
	private String cancelrepair;

	@JSONField(name = "isAppiont")
	private String isAppiont;

	/**
	 * A string, so paging code must parse it; Integer.parseInt throws on null or non-numeric text.
	 */
	@JSONField(name = "totalPages")
	private String totalPages;
	
	/**
	 * The list from the setter is kept and returned as is, not copied; it is null when the key is
	 * missing.
	 */
	@JSONField(name = "list")
	private List<PendListIndexEntity> list;

	public String getCancelrepair() {
		return cancelrepair;
	}

	public void setCancelrepair(String cancelrepair) {
		this.cancelrepair = cancelrepair;
	}

	public String getIsAppiont() {
		return isAppiont;
	}

	public void setIsAppiont(String isAppiont) {
		this.isAppiont = isAppiont;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<PendListIndexEntity> getList() {
		return list;
	}

	public void setList(List<PendListIndexEntity> list) {
		this.list = list;
	}
}
