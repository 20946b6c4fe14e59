/*
 * Holds, under the JSON key "Index", the RepairIndexEntity payload of a response bean that extends
 * IBeanAbs.
 */
package com.welvolix.property.api.entity.repair.index;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 维修界面接口 加载
 */
public class RepairHomeEntity extends IBeanAbs {

	@JSONField(name = "Index")
	private RepairIndexEntity Index;

	public RepairIndexEntity getIndex() {
		return Index;
	}

	public void setIndex(RepairIndexEntity index) {
		Index = index;
	}

}
