/*
 * Holds the details of one cancelled repair request, read from JSON by fastjson. DataCancelDetail
 * holds a RepairGoneDetailsIndexEntity under the key RepairGoneDetails, and that object's content
 * key holds this one. Each JSON key maps to the field of the same name through its JSONField
 * annotation. Every value except repairpic is kept as the raw string the payload carried, so
 * times, ratings and statuses are never parsed here. Keys missing from the payload leave their
 * fields null, and the class has no logic beyond getters and setters.
 */
package com.welvolix.property.api.entity.repair.detail_cancel;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

/**
 * Mutable bean. Every field starts null and changes only through deserialization or its setter,
 * and nothing checks that the fields agree with one another.
 */
public class CancelDetialEntity {
    /**
     * On this field and on every field below, the annotation name equals the field name. The JSON
     * key therefore stays tied to the string, not to the Java identifier, so a rename of the field
     * keeps the wire format as long as the annotation is kept.
     */
    @JSONField(name = "buildid")
    private String buildid;
    @JSONField(name = "buildwuyename")
    private String buildwuyename;
    @JSONField(name = "companyid")
    private String companyid;
    /**
     * The creation time is kept as the payload's text with no format check. Comparing, sorting or
     * displaying it in another form needs parsing by the caller, which must also cope with null.
     */
    @JSONField(name = "createtime")
    private String createtime;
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
    /**
     * repairhopetime, like repairusertime and successovertime below, is stored as an unparsed
     * string, so no ordering between these times is checked.
     */
    @JSONField(name = "repairhopetime")
    private String repairhopetime;
    @JSONField(name = "repairid")
    private String repairid;
    @JSONField(name = "repairorder")
    private String repairorder;
    @JSONField(name = "repairremarks")
    private String repairremarks;
    @JSONField(name = "repairresource")
    private String repairresource;
    /**
     * repairstatus, status and userstatus are filled from three separate keys. This class neither
     * relates nor validates them, so any mapping from these strings to states belongs to the code
     * that reads them.
     */
    @JSONField(name = "repairstatus")
    private String repairstatus;
    @JSONField(name = "repairtypeid")
    private String repairtypeid;
    @JSONField(name = "repairtypepic")
    private String repairtypepic;
    @JSONField(name = "repairusername")
    private String repairusername;
    @JSONField(name = "repairuserphone")
    private String repairuserphone;
    @JSONField(name = "repairuserremarks")
    private String repairuserremarks;
    /**
     * repairuserstar arrives as text even when it holds a number. Numeric use needs parsing plus a
     * decision for null or non-numeric values.
     */
    @JSONField(name = "repairuserstar")
    private String repairuserstar;
    @JSONField(name = "repairusertime")
    private String repairusertime;
    @JSONField(name = "repairwuyeremarks")
    private String repairwuyeremarks;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "successovertime")
    private String successovertime;
    @JSONField(name = "userstatus")
    private String userstatus;
    /**
     * Binds to a JSON array of RepairDetailPicEntity objects. The field is null when the key is
     * absent and an empty list when the array is empty, so callers must tell the two cases apart.
     */
    @JSONField(name = "repairpic")
    private List<RepairDetailPicEntity> repairpic;

    /**
     * overtime exists here but not in ExchangeDetailEntity, which otherwise declares the same
     * keys. Code shared between the two detail types cannot rely on this field.
     */
    @JSONField(name = "overtime")
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getBuildwuyename() {
        return buildwuyename;
    }

    public void setBuildwuyename(String buildwuyename) {
        this.buildwuyename = buildwuyename;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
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

    public String getRepairstatus() {
        return repairstatus;
    }

    public void setRepairstatus(String repairstatus) {
        this.repairstatus = repairstatus;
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

    public String getRepairuserremarks() {
        return repairuserremarks;
    }

    public void setRepairuserremarks(String repairuserremarks) {
        this.repairuserremarks = repairuserremarks;
    }

    public String getRepairuserstar() {
        return repairuserstar;
    }

    public void setRepairuserstar(String repairuserstar) {
        this.repairuserstar = repairuserstar;
    }

    public String getRepairusertime() {
        return repairusertime;
    }

    public void setRepairusertime(String repairusertime) {
        this.repairusertime = repairusertime;
    }

    public String getRepairwuyeremarks() {
        return repairwuyeremarks;
    }

    public void setRepairwuyeremarks(String repairwuyeremarks) {
        this.repairwuyeremarks = repairwuyeremarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccessovertime() {
        return successovertime;
    }

    public void setSuccessovertime(String successovertime) {
        this.successovertime = successovertime;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show through
     * this object. The result can be null.
     */
    public List<RepairDetailPicEntity> getRepairpic() {
        return repairpic;
    }

    /**
     * Keeps the given reference as is. Passing null removes the pictures, and later changes to the
     * passed list are visible here.
     */
    public void setRepairpic(List<RepairDetailPicEntity> repairpic) {
        this.repairpic = repairpic;
    }
}
