/*
 * Holds an order's staff details plus its repairorder and repairuserstar values, all as strings
 * bound by @JSONField to keys of the same name. fastjson fills them through the setters without
 * conversion.
 */
package com.welvolix.property.api.entity.repair.follow;

import com.alibaba.fastjson.annotation.JSONField;

public class RepairordersoneEntity
{
    @JSONField(name = "repairorder")
    private String repairorder;
    /**
     * repairuserstar is text, not a number, so convert it before any numeric use and handle null
     * when the key is missing.
     */
    @JSONField(name = "repairuserstar")
    private String repairuserstar;
    @JSONField(name = "staffid")
    private String staffid;
    @JSONField(name = "staffname")
    private String staffname;
    @JSONField(name = "staffphone")
    private String staffphone;
    /**
     * staffsex is a raw string code passed through unchanged, so any mapping to a display label
     * belongs to the caller and needs a default for unexpected values.
     */
    @JSONField(name = "staffsex")
    private String staffsex;

    @JSONField(name = "staffpicurl")
    private String staffpicurl;

    @JSONField(name = "staffwork")
    private String staffwork;

    /**
     * The accessor pairs are ordered differently from the fields, but each one only reads or
     * writes its own field, so reordering them changes nothing.
     */
    public String getRepairorder()
    {
        return repairorder;
    }

    public void setRepairorder(String repairorder)
    {
        this.repairorder = repairorder;
    }

    public String getStaffid()
    {
        return staffid;
    }

    public void setStaffid(String staffid)
    {
        this.staffid = staffid;
    }

    public String getStaffwork()
    {
        return staffwork;
    }

    public void setStaffwork(String staffwork)
    {
        this.staffwork = staffwork;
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

    public String getStaffsex()
    {
        return staffsex;
    }

    public void setStaffsex(String staffsex)
    {
        this.staffsex = staffsex;
    }

    public String getRepairuserstar()
    {
        return repairuserstar;
    }

    public void setRepairuserstar(String repairuserstar)
    {
        this.repairuserstar = repairuserstar;
    }
}
