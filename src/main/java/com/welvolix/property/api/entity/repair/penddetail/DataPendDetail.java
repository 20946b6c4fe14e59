/*
 * Response bean for a single repair detail. It nests a WaitRepairDetailsIndexEntity under the
 * exact-case JSON key "WaitRepairDetails", which in turn holds the PendDetailEntity.
 */
package com.welvolix.property.api.entity.repair.penddetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataPendDetail extends IBeanAbs {

	@JSONField(name = "WaitRepairDetails")
	private WaitRepairDetailsIndexEntity WaitRepairDetails;

	public WaitRepairDetailsIndexEntity getWaitRepairDetails() {
		return WaitRepairDetails;
	}

	public void setWaitRepairDetails(WaitRepairDetailsIndexEntity waitRepairDetails) {
		WaitRepairDetails = waitRepairDetails;
	}

}
