package com.welvolix.property.api.entity.repair.index;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One tab of the repair screen: id "0" to "4" (pending, handling, transferred, finished,
 * cancelled) and the title shown.
 */
public class ButtonIndexEntity {

	@JSONField(name = "id")
	private String id;

	@JSONField(name = "name")
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
