/*
 * Wraps a response payload: fastjson binds the RepairTranstion key to one RepairTranstionEntity,
 * which groups the repairordersone, repairone and list sections for callers reading it through the
 * getter.
 */
package com.welvolix.property.api.entity.repair.follow;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/** 
 * 获取回访返回的data
 */

public class DataFollow extends IBeanAbs
{
    @JSONField(name = "RepairTranstion")
    private RepairTranstionEntity RepairTranstion;

    public RepairTranstionEntity getRepairTranstion()
    {
        return RepairTranstion;
    }

    public void setRepairTranstion(RepairTranstionEntity repairTranstion)
    {
        RepairTranstion = repairTranstion;
    }

}
