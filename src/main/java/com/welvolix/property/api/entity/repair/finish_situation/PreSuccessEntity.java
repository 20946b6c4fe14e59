/*
 * Holds one RepairStaffEntity under JSON key repairordersone; the accessors store and return that
 * reference, so it stays null when the key is absent.
 */
package com.welvolix.property.api.entity.repair.finish_situation;

import com.alibaba.fastjson.annotation.JSONField;

public class PreSuccessEntity {
    @JSONField(name = "repairordersone")
    private RepairStaffEntity repairordersone;

    public RepairStaffEntity getRepairordersone() {
        return repairordersone;
    }

    public void setRepairordersone(RepairStaffEntity repairordersone) {
        this.repairordersone = repairordersone;
    }
}
