package com.welvolix.property.api.entity.repair.follow;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One step of a repair order's progress (RepairTranstion's "list"): when it happened and what was
 * done. createtime is the raw seconds string.
 */
public class FollowItemEntity
{
    @JSONField(name = "createtime")
    private String createtime;
    @JSONField(name = "content")
    private String content;

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
