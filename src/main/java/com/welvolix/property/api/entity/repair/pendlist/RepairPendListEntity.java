/*
 * Response bean for the pending repair list. It extends IBeanAbs and nests a
 * WaitAcceptListIndexEntity under the capitalised JSON key "WaitAcceptList", which holds the rows.
 */
package com.welvolix.property.api.entity.repair.pendlist;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 维修未完结 中
 */
public class RepairPendListEntity extends IBeanAbs {

	@JSONField(name = "WaitAcceptList")
	private WaitAcceptListIndexEntity WaitAcceptList;

	public WaitAcceptListIndexEntity getWaitAcceptList() {
		return WaitAcceptList;
	}

	public void setWaitAcceptList(WaitAcceptListIndexEntity waitAcceptList) {
		WaitAcceptList = waitAcceptList;
	}

}
