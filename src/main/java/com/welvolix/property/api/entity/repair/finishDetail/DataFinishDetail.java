/*
 * Wraps the completed-repair response: fastjson binds the capitalised JSON key
 * RepairSuccessDetails to one RepairSuccessDetailsIndexEntity, which carries the order content,
 * push flag and staff record.
 */
package com.welvolix.property.api.entity.repair.finishDetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 报修工单完成情况
 */
public class DataFinishDetail extends IBeanAbs {
    @JSONField(name = "RepairSuccessDetails")
    private RepairSuccessDetailsIndexEntity RepairSuccessDetails;

    public RepairSuccessDetailsIndexEntity getRepairSuccessDetails() {
        return RepairSuccessDetails;
    }

    public void setRepairSuccessDetails(RepairSuccessDetailsIndexEntity repairSuccessDetails) {
        RepairSuccessDetails = repairSuccessDetails;
    }
}
