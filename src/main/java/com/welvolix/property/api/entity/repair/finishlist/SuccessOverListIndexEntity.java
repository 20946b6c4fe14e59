package com.welvolix.property.api.entity.repair.finishlist;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The "SuccessOverList" object of /Api/Repair/SuccessOverList: the caller's finished orders, one page of them.
 */
public class SuccessOverListIndexEntity {

	@JSONField(name = "totalPages")
	private String totalPages;

	@JSONField(name = "list")
	private List<FinishListItemEntity> list;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<FinishListItemEntity> getList() {
		return list;
	}

	public void setList(List<FinishListItemEntity> list) {
		this.list = list;
	}
}
