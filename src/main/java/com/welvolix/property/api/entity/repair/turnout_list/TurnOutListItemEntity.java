/*
 * Plain data holder for one turn-out list entry. It has nineteen string fields, each bound by a
 * fastjson annotation to a JSON key of the same name, with one getter and one setter per field.
 * Nothing is parsed or checked, so ids, times and text arrive exactly as sent. Any key that is
 * absent from the payload leaves its field null.
 */
package com.welvolix.property.api.entity.repair.turnout_list;

import com.alibaba.fastjson.annotation.JSONField;

public class TurnOutListItemEntity {

    /**
     * Each annotation name matches its field name exactly. Renaming the Java field alone keeps the
     * JSON mapping, because fastjson follows the annotation, but editing an annotation name
     * changes which key fills the field.
     */
    @JSONField(name = "buildwuyename")
    private String buildwuyename;

    /**
     * Kept as the raw string from the payload. No date parsing happens here, so callers must
     * handle format and time zone themselves.
     */
    @JSONField(name = "createtime")
    private String createtime;

    /**
     * Ids are kept as strings, so compare them with equals rather than numerically; leading zeros
     * and non-digit characters survive unchanged.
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

    /**
     * Like createtime, this is the raw text sent by the server, with no format check; a missing
     * key gives null, not an empty string.
     */
    @JSONField(name = "repairhopetime")
    private String repairhopetime;

    @JSONField(name = "repairid")
    private String repairid;

    @JSONField(name = "repairorder")
    private String repairorder;

    /**
     * Stored separately from repairorder and repairid, with no link between them enforced here;
     * any consistency between these fields depends on the server.
     */
    @JSONField(name = "repairordersid")
    private String repairordersid;

    @JSONField(name = "repairordersremarks")
    private String repairordersremarks;

    @JSONField(name = "repairorderstype")
    private String repairorderstype;

    @JSONField(name = "repairremarks")
    private String repairremarks;

    @JSONField(name = "repairresource")
    private String repairresource;

    @JSONField(name = "repairtypeid")
    private String repairtypeid;

    @JSONField(name = "repairtypepic")
    private String repairtypepic;

    @JSONField(name = "repairusername")
    private String repairusername;

    /**
     * Stored as text, so formatting such as a leading plus sign, spaces or dashes is kept exactly
     * as received.
     */
    @JSONField(name = "repairuserphone")
    private String repairuserphone;

    /**
     * Sits ahead of the other accessors but behaves the same, returning whatever was last set or
     * parsed, or null.
     */
    public String getRepairid() {
        return repairid;
    }

    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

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

    public String getRepairorderstype() {
        return repairorderstype;
    }

    public void setRepairorderstype(String repairorderstype) {
        this.repairorderstype = repairorderstype;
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
