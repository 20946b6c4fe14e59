/*
 * Subclass of IBeanAbs that carries one RepairIngDetailsIndexEntity as a nested JSON object.
 */
package com.welvolix.property.api.entity.repair.handledetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHandleDetail extends IBeanAbs
{
    /**
     * The annotation fixes the JSON key as "RepairIngDetails" with its capital first letter, so
     * the payload must use exactly that spelling.
     */
    @JSONField(name = "RepairIngDetails")
    private RepairIngDetailsIndexEntity RepairIngDetails;

    public RepairIngDetailsIndexEntity getRepairIngDetails() {
        return RepairIngDetails;
    }

    public void setRepairIngDetails(RepairIngDetailsIndexEntity RepairIngDetails) {
        this.RepairIngDetails = RepairIngDetails;
    }
}
