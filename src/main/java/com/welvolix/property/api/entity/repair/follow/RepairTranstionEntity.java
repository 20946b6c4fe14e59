/*
 * Groups three sections of one response: two single objects under the repairordersone and
 * repairone keys, and a list of FollowItemEntity under list. fastjson fills each section through
 * its setter.
 */
package com.welvolix.property.api.entity.repair.follow;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RepairTranstionEntity
{

    @JSONField(name = "repairordersone")
    private RepairordersoneEntity repairordersone;

    @JSONField(name = "repairone")
    private RepaironeEntity repairone;

    /**
     * list is null rather than empty when the key is absent, and the setter keeps the caller's
     * list reference as given, so check for null before iterating.
     */
    @JSONField(name = "list")
    private List<FollowItemEntity> list;

    public RepairordersoneEntity getRepairordersone()
    {
        return repairordersone;
    }

    public void setRepairordersone(RepairordersoneEntity repairordersone)
    {
        this.repairordersone = repairordersone;
    }

    public RepaironeEntity getRepairone()
    {
        return repairone;
    }

    public void setRepairone(RepaironeEntity repairone)
    {
        this.repairone = repairone;
    }

    public List<FollowItemEntity> getList()
    {
        return list;
    }

    public void setList(List<FollowItemEntity> list)
    {
        this.list = list;
    }

}
