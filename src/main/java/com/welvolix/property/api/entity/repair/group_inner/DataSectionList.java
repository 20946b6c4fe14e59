/*
 * Wraps a response payload: fastjson binds the SectionList key to one SectionListIndexEntity,
 * which callers reach through the getter, and the class shares the IBeanAbs base type.
 */
package com.welvolix.property.api.entity.repair.group_inner;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 员工列表成功返回的data
 */

public class DataSectionList extends IBeanAbs
{
    @JSONField(name = "SectionList")
    private SectionListIndexEntity SectionList;

    public SectionListIndexEntity getSectionList()
    {
        return SectionList;
    }

    public void setSectionList(SectionListIndexEntity sectionList)
    {
        SectionList = sectionList;
    }

}
