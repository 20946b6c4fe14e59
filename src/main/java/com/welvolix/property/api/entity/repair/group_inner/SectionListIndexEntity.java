package com.welvolix.property.api.entity.repair.group_inner;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The "SectionList" object of /Api/Section/StaffListBySectionId: the staff of one section.
 */
public class SectionListIndexEntity
{
    @JSONField(name = "list")
    private List<SectionStaffEntity> list;

    public List<SectionStaffEntity> getList()
    {
        return list;
    }

    public void setList(List<SectionStaffEntity> list)
    {
        this.list = list;
    }
}
