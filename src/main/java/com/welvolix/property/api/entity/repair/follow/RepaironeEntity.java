/*
 * Holds one repair's contact and timing details as strings, each bound by @JSONField to a matching
 * key. fastjson fills them through the setters, and none is converted or checked.
 */
package com.welvolix.property.api.entity.repair.follow;

import com.alibaba.fastjson.annotation.JSONField;

public class RepaironeEntity
{
    @JSONField(name = "repairusername")
    private String repairusername;
    @JSONField(name = "repairuserphone")
    private String repairuserphone;
    @JSONField(name = "repairresource")
    private String repairresource;
    /**
     * createtime and successovertime stay unparsed text, so parse both before comparing them or
     * working out an elapsed time, and expect successovertime to be null when its key is absent.
     */
    @JSONField(name = "createtime")
    private String createtime;
    @JSONField(name = "successovertime")
    private String successovertime;
    /**
     * content is stored verbatim, with no length limit or trimming, so display code must handle
     * null and long text.
     */
    @JSONField(name = "content")
    private String content;

    public String getRepairusername()
    {
        return repairusername;
    }

    public void setRepairusername(String repairusername)
    {
        this.repairusername = repairusername;
    }

    public String getRepairuserphone()
    {
        return repairuserphone;
    }

    public void setRepairuserphone(String repairuserphone)
    {
        this.repairuserphone = repairuserphone;
    }

    public String getRepairresource()
    {
        return repairresource;
    }

    public void setRepairresource(String repairresource)
    {
        this.repairresource = repairresource;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public String getSuccessovertime()
    {
        return successovertime;
    }

    public void setSuccessovertime(String successovertime)
    {
        this.successovertime = successovertime;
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
