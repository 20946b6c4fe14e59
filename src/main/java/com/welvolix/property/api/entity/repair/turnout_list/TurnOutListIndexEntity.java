package com.welvolix.property.api.entity.repair.turnout_list;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The "TurnOutList" object of /Api/Repair/TurnOutList: the orders the caller passed on, one page of them.
 */
public class TurnOutListIndexEntity {

	@JSONField(name = "totalPages")
	private String totalPages;

	@JSONField(name = "list")
	private List<TurnOutListItemEntity> list;

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

	public List<TurnOutListItemEntity> getList() {
		return list;
	}

	public void setList(List<TurnOutListItemEntity> list) {
		this.list = list;
	}
}
