package com.welvolix.property.api.entity.repair.cancel_list;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The "UserDeleteList" object of /Api/Repair/UserDeleteList: the cancelled requests, one page of them.
 */
public class UserDeleteListIndexEntity {

	@JSONField(name = "totalPages")
	private String totalPages;

	@JSONField(name = "list")
	private List<CancelListItemEntity> list;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<CancelListItemEntity> getList() {
		return list;
	}

	public void setList(List<CancelListItemEntity> list) {
		this.list = list;
	}
}
