/*
 * Wraps a parsed response payload: fastjson binds the single SuccessOverList key to a
 * SuccessOverListIndexEntity, which callers reach through the getter, and the class shares the
 * IBeanAbs base type.
 */
package com.welvolix.property.api.entity.repair.finishlist;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/** 
 * 完成列表返回的data
 */

public class DataFinishList extends IBeanAbs
{
    @JSONField(name = "SuccessOverList")
    private SuccessOverListIndexEntity SuccessOverList;

    public SuccessOverListIndexEntity getSuccessOverList()
    {
        return SuccessOverList;
    }

    public void setSuccessOverList(SuccessOverListIndexEntity successOverList)
    {
        SuccessOverList = successOverList;
    }

}
