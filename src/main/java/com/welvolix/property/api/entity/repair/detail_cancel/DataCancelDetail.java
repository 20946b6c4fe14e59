/*
 * Top-level wrapper for a cancelled-repair detail response. It extends IBeanAbs and holds the
 * object found under the key RepairGoneDetails.
 */
package com.welvolix.property.api.entity.repair.detail_cancel;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataCancelDetail extends IBeanAbs {
    /**
     * The annotation pins the capitalised key, which a name derived from the getter would start in
     * lower case.
     */
    @JSONField(name = "RepairGoneDetails")
    private RepairGoneDetailsIndexEntity RepairGoneDetails;

    public RepairGoneDetailsIndexEntity getRepairGoneDetails() {
        return RepairGoneDetails;
    }

    public void setRepairGoneDetails(RepairGoneDetailsIndexEntity RepairGoneDetails) {
        this.RepairGoneDetails = RepairGoneDetails;
    }
}
