/*
 * Holds one list entry as plain text fields, each bound by @JSONField to a JSON key of the same
 * spelling, so fastjson can fill it through the setters and read it back through the getters. No
 * field is converted or checked: every value, including amounts, times, ids and flags, stays a
 * String exactly as received, and any key missing from the JSON leaves its field null.
 */
package com.welvolix.property.api.entity.repair.finishlist;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 返回的完成数据的list
 */

public class FinishListItemEntity
{
    /**
     * The identifier fields (repairid, repairorder, repairordersid, repairtypeid, regionid,
     * houseid) are all strings, so compare them with equals rather than ==, and expect null when a
     * key is absent.
     */
    @JSONField(name = "repairid")
    private String repairid;

    @JSONField(name = "repairorder")
    private String repairorder;

    @JSONField(name = "repairordersid")
    private String repairordersid;

    @JSONField(name = "repairordersremarks")
    private String repairordersremarks;

    /**
     * createtime and repairhopetime are kept as unparsed strings in whatever format the server
     * sends, so any date handling or comparison must parse them first.
     */
    @JSONField(name = "createtime")
    private String createtime;

    /**
     * repairmoney is text, not a number, so parse it and handle null or a blank string before any
     * arithmetic or sorting by amount.
     */
    @JSONField(name = "repairmoney")
    private String repairmoney;

    /**
     * ispush and isPushView are separate keys with separate fields, and setting one never changes
     * the other.
     */
    @JSONField(name = "ispush")
    private String ispush;

    @JSONField(name = "repairtypeid")
    private String repairtypeid;

    @JSONField(name = "regionid")
    private String regionid;

    @JSONField(name = "houseid")
    private String houseid;

    /**
     * repairusername and repairuserphone are copied verbatim from the JSON, with no trimming or
     * format check here.
     */
    @JSONField(name = "repairusername")
    private String repairusername;

    @JSONField(name = "repairuserphone")
    private String repairuserphone;

    /**
     * repairstatus is a raw string code with no restricted set of values here, so any branching on
     * it needs a default case.
     */
    @JSONField(name = "repairstatus")
    private String repairstatus;

    @JSONField(name = "repairhopetime")
    private String repairhopetime;

    @JSONField(name = "repairremarks")
    private String repairremarks;

    @JSONField(name = "repairresource")
    private String repairresource;

    /**
     * The name fields (regionname, housewuyename, houseunit, buildwuyename) arrive ready-made from
     * the JSON and are not derived from regionid or houseid, so the two sets can disagree if only
     * one is changed through the setters.
     */
    @JSONField(name = "regionname")
    private String regionname;

    @JSONField(name = "housewuyename")
    private String housewuyename;

    @JSONField(name = "houseunit")
    private String houseunit;

    @JSONField(name = "buildwuyename")
    private String buildwuyename;

    @JSONField(name = "isPushView")
    private String isPushView;

    /**
     * repairtypepic is stored as given, with nothing checking that it is a usable address, and it
     * may be null.
     */
    @JSONField(name = "repairtypepic")
    private String repairtypepic;
    /**
     * Each getter returns its field as stored and each setter overwrites it without validation, so
     * null is accepted and returned unchanged.
     */
    public String getRepairid()
    {
        return repairid;
    }

    public void setRepairid(String repairid)
    {
        this.repairid = repairid;
    }

    public String getRepairorder()
    {
        return repairorder;
    }

    public void setRepairorder(String repairorder)
    {
        this.repairorder = repairorder;
    }

    public String getRepairordersid()
    {
        return repairordersid;
    }

    public void setRepairordersid(String repairordersid)
    {
        this.repairordersid = repairordersid;
    }

    public String getRepairordersremarks()
    {
        return repairordersremarks;
    }

    public void setRepairordersremarks(String repairordersremarks)
    {
        this.repairordersremarks = repairordersremarks;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public String getRepairmoney()
    {
        return repairmoney;
    }

    public void setRepairmoney(String repairmoney)
    {
        this.repairmoney = repairmoney;
    }

    public String getIspush()
    {
        return ispush;
    }

    public void setIspush(String ispush)
    {
        this.ispush = ispush;
    }

    public String getRepairtypeid()
    {
        return repairtypeid;
    }

    public void setRepairtypeid(String repairtypeid)
    {
        this.repairtypeid = repairtypeid;
    }

    public String getRegionid()
    {
        return regionid;
    }

    public void setRegionid(String regionid)
    {
        this.regionid = regionid;
    }

    public String getHouseid()
    {
        return houseid;
    }

    public void setHouseid(String houseid)
    {
        this.houseid = houseid;
    }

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

    public String getRepairstatus()
    {
        return repairstatus;
    }

    public void setRepairstatus(String repairstatus)
    {
        this.repairstatus = repairstatus;
    }

    public String getRepairhopetime()
    {
        return repairhopetime;
    }

    public void setRepairhopetime(String repairhopetime)
    {
        this.repairhopetime = repairhopetime;
    }

    public String getRepairremarks()
    {
        return repairremarks;
    }

    public void setRepairremarks(String repairremarks)
    {
        this.repairremarks = repairremarks;
    }

    public String getRepairresource()
    {
        return repairresource;
    }

    public void setRepairresource(String repairresource)
    {
        this.repairresource = repairresource;
    }

    public String getRegionname()
    {
        return regionname;
    }

    public void setRegionname(String regionname)
    {
        this.regionname = regionname;
    }

    public String getHousewuyename()
    {
        return housewuyename;
    }

    public void setHousewuyename(String housewuyename)
    {
        this.housewuyename = housewuyename;
    }

    public String getHouseunit()
    {
        return houseunit;
    }

    public void setHouseunit(String houseunit)
    {
        this.houseunit = houseunit;
    }

    public String getBuildwuyename()
    {
        return buildwuyename;
    }

    public void setBuildwuyename(String buildwuyename)
    {
        this.buildwuyename = buildwuyename;
    }

    public String getIsPushView()
    {
        return isPushView;
    }

    public void setIsPushView(String isPushView)
    {
        this.isPushView = isPushView;
    }

    public String getRepairtypepic()
    {
        return repairtypepic;
    }

    public void setRepairtypepic(String repairtypepic)
    {
        this.repairtypepic = repairtypepic;
    }
}
