/*
 * Binds one row of the repair list to its JSON keys through fastjson, with all values held as
 * String fields that have plain accessors. Its keys are a subset of those in HandleDetailEntity,
 * plus repairordersid and repairordersremarks, which HandleDetailEntity lacks but
 * HandleStaffEntity has. A row has no buildid, companyid, picture list, status fields,
 * successovertime or user rating, so those values cannot be read from it and come only from a
 * detail record.
 */
package com.welvolix.property.api.entity.repair.handlelist;

import com.alibaba.fastjson.annotation.JSONField;

public class HandleListItemEntity
{
    @JSONField(name = "buildwuyename")
    private String buildwuyename;

    /**
     * createtime and repairhopetime are raw strings. Sorting rows by them is correct only when
     * every value has one fixed-width format, so parse them first whenever that is not certain.
     */
    @JSONField(name = "createtime")
    private String createtime;

    /**
     * houseid and regionid are ids kept as text, so comparisons must use string equality, and
     * leading zeros survive unchanged.
     */
    @JSONField(name = "houseid")
    private String houseid;

    @JSONField(name = "houseunit")
    private String houseunit;

    @JSONField(name = "housewuyename")
    private String housewuyename;

    @JSONField(name = "regionid")
    private String regionid;

    @JSONField(name = "regionname")
    private String regionname;

    @JSONField(name = "repairhopetime")
    private String repairhopetime;

    /**
     * repairid and repairorder carry the same keys as in HandleDetailEntity, so a row's values can
     * be matched against a detail record's values by plain string equality.
     */
    @JSONField(name = "repairid")
    private String repairid;

    @JSONField(name = "repairorder")
    private String repairorder;

    /**
     * repairordersid and repairordersremarks use the same keys as HandleStaffEntity. Renaming a
     * key in only one of the two classes breaks that match.
     */
    @JSONField(name = "repairordersid")
    private String repairordersid;

    @JSONField(name = "repairordersremarks")
    private String repairordersremarks;

    @JSONField(name = "repairremarks")
    private String repairremarks;

    /**
     * repairresource and repairtypeid are unconstrained strings, so any code that branches on them
     * must compare exact values.
     */
    @JSONField(name = "repairresource")
    private String repairresource;

    @JSONField(name = "repairtypeid")
    private String repairtypeid;

    /**
     * repairtypepic is a single string, as it is in HandleDetailEntity, and nothing checks its
     * content.
     */
    @JSONField(name = "repairtypepic")
    private String repairtypepic;

    @JSONField(name = "repairusername")
    private String repairusername;

    /**
     * repairuserphone is stored exactly as received, with no format check.
     */
    @JSONField(name = "repairuserphone")
    private String repairuserphone;

    public String getBuildwuyename() {
        return buildwuyename;
    }

    public void setBuildwuyename(String buildwuyename) {
        this.buildwuyename = buildwuyename;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getHouseunit() {
        return houseunit;
    }

    public void setHouseunit(String houseunit) {
        this.houseunit = houseunit;
    }

    public String getHousewuyename() {
        return housewuyename;
    }

    public void setHousewuyename(String housewuyename) {
        this.housewuyename = housewuyename;
    }

    public String getRegionid() {
        return regionid;
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getRepairhopetime() {
        return repairhopetime;
    }

    public void setRepairhopetime(String repairhopetime) {
        this.repairhopetime = repairhopetime;
    }

    public String getRepairid() {
        return repairid;
    }

    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

    public String getRepairorder() {
        return repairorder;
    }

    public void setRepairorder(String repairorder) {
        this.repairorder = repairorder;
    }

    public String getRepairordersid() {
        return repairordersid;
    }

    public void setRepairordersid(String repairordersid) {
        this.repairordersid = repairordersid;
    }

    public String getRepairordersremarks() {
        return repairordersremarks;
    }

    public void setRepairordersremarks(String repairordersremarks) {
        this.repairordersremarks = repairordersremarks;
    }

    public String getRepairremarks() {
        return repairremarks;
    }

    public void setRepairremarks(String repairremarks) {
        this.repairremarks = repairremarks;
    }

    public String getRepairresource() {
        return repairresource;
    }

    public void setRepairresource(String repairresource) {
        this.repairresource = repairresource;
    }

    public String getRepairtypeid() {
        return repairtypeid;
    }

    public void setRepairtypeid(String repairtypeid) {
        this.repairtypeid = repairtypeid;
    }

    public String getRepairtypepic() {
        return repairtypepic;
    }

    public void setRepairtypepic(String repairtypepic) {
        this.repairtypepic = repairtypepic;
    }

    public String getRepairusername() {
        return repairusername;
    }

    public void setRepairusername(String repairusername) {
        this.repairusername = repairusername;
    }

    public String getRepairuserphone() {
        return repairuserphone;
    }

    public void setRepairuserphone(String repairuserphone) {
        this.repairuserphone = repairuserphone;
    }
}
