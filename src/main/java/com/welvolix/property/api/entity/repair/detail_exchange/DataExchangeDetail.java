/*
 * Top-level wrapper for an exchange detail response. It extends IBeanAbs and holds the object
 * under RepairTurnOutedDetails, whose content and list keys carry the detail and staff data.
 */
package com.welvolix.property.api.entity.repair.detail_exchange;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataExchangeDetail extends IBeanAbs {
    /**
     * The annotation keeps the exact capitalised key rather than the lower-case name the getter
     * implies.
     */
    @JSONField(name = "RepairTurnOutedDetails")
    private RepairTurnOutedDetailsIndexEntity RepairTurnOutedDetails;

    public RepairTurnOutedDetailsIndexEntity getRepairTurnOutedDetails() {
        return RepairTurnOutedDetails;
    }

    public void setRepairTurnOutedDetails(RepairTurnOutedDetailsIndexEntity RepairTurnOutedDetails) {
        this.RepairTurnOutedDetails = RepairTurnOutedDetails;
    }
}
