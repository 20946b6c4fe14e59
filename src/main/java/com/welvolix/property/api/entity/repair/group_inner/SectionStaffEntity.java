/*
 * Holds one staff entry's details, each bound by @JSONField to a matching key, plus two local
 * fields, select and sortLetters, that carry no @JSONField.
 */
package com.welvolix.property.api.entity.repair.group_inner;

import com.alibaba.fastjson.annotation.JSONField;

public  class SectionStaffEntity
{

    @JSONField(name = "staffid")
    private String staffid;

    @JSONField(name = "staffname")
    private String staffname;

    @JSONField(name = "staffphone")
    private String staffphone;

    @JSONField(name = "staffwork")
    private String staffwork;

    @JSONField(name = "staffpicurl")
    private String staffpicurl;

    /**
     * select is public and also has isSelect and setSelect, so it can be changed directly or
     * through the setter; it starts as false for every new instance.
     */
    public boolean select;

    public String getStaffid()
    {
        return staffid;
    }

    public void setStaffid(String staffid)
    {
        this.staffid = staffid;
    }

    public String getStaffname()
    {
        return staffname;
    }

    public void setStaffname(String staffname)
    {
        this.staffname = staffname;
    }

    public String getStaffphone()
    {
        return staffphone;
    }

    public void setStaffphone(String staffphone)
    {
        this.staffphone = staffphone;
    }

    public String getStaffpicurl()
    {
        return staffpicurl;
    }

    public void setStaffpicurl(String staffpicurl)
    {
        this.staffpicurl = staffpicurl;
    }

    public String getStaffwork()
    {
        return staffwork;
    }

    public void setStaffwork(String staffwork)
    {
        this.staffwork = staffwork;
    }

    public boolean isSelect()
    {
        return select;
    }

    public void setSelect(boolean select)
    {
        this.select = select;
    }

    private String sortLetters;

    public String getSortLetters()
    {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters)
    {
        this.sortLetters = sortLetters;
    }
}
