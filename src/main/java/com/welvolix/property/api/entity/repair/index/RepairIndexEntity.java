/*
 * Payload of the repair home screen: two counters kept as strings and a list of ButtonIndexEntity,
 * each bound to its JSON key by fastjson annotations.
 */
package com.welvolix.property.api.entity.repair.index;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 数据
 */
public class RepairIndexEntity {

	/**
	 * 总的维修单
	 */
	@JSONField(name = "totalPages")
	private String totalPages;

	/**
	 * 等待维修
	 */
	@JSONField(name = "waitrepair")
	private String waitrepair;
	/**
	 * Null when the key is absent; the list reference is stored and returned as given, not copied.
	 */
	@JSONField(name = "button")
	private List<ButtonIndexEntity> button;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public String getWaitrepair() {
		return waitrepair;
	}

	public void setWaitrepair(String waitrepair) {
		this.waitrepair = waitrepair;
	}

	public List<ButtonIndexEntity> getButton() {
		return button;
	}

	public void setButton(List<ButtonIndexEntity> button) {
		this.button = button;
	}

}
