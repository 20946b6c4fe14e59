/*
 * Subclass of IBeanAbs that carries one HandleListIndexEntity under the capitalized JSON key
 * "HandleList", in the same way DataHandleDetail carries its detail object.
 */
package com.welvolix.property.api.entity.repair.handlelist;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHanleList extends IBeanAbs
{
    @JSONField(name = "HandleList")
    private HandleListIndexEntity HandleList;

    public HandleListIndexEntity getHandleList() {
        return HandleList;
    }

    public void setHandleList(HandleListIndexEntity HandleList) {
        this.HandleList = HandleList;
    }
}
