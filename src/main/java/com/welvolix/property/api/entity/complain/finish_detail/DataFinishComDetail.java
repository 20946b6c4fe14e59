/*
 * Wraps a response whose ComplainSuccessDetails key holds one ComFinishDetailIndexEntity.
 */
package com.welvolix.property.api.entity.complain.finish_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataFinishComDetail extends IBeanAbs {

	@JSONField(name = "ComplainSuccessDetails")
	private ComFinishDetailIndexEntity ComplainSuccessDetails;

	public ComFinishDetailIndexEntity getComplainSuccessDetails() {
		return ComplainSuccessDetails;
	}

	/**
	 * The parameter name differs in case from the field, so the plain assignment sets the field
	 * without needing this.
	 */
	public void setComplainSuccessDetails(
			ComFinishDetailIndexEntity complainSuccessDetails) {
		ComplainSuccessDetails = complainSuccessDetails;
	}

}
