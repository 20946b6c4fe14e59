/*
 * Holds the full record of a complaint being handled, as fastjson maps it from JSON. Each
 * @JSONField name binds one key to its field, and the accessors only read or replace the stored
 * value. complainpic is built as a list of RepairDetailPicEntity objects from the declared generic
 * type. Every other field is an unparsed String, including ids, the status values, the star rating
 * and the times. Keys absent from the payload leave their fields null.
 */
package com.welvolix.property.api.entity.complain.hand_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

/**
 * No constructor is declared, so fastjson creates instances through the implicit no-argument
 * constructor and then fills the fields.
 */
public class ComHandDetailContentEntity {

    @JSONField(name = "buildid")
    private String buildid;
    @JSONField(name = "buildwuyename")
    private String buildwuyename;
    @JSONField(name = "companyid")
    private String companyid;
    @JSONField(name = "complainid")
    private String complainid;
    @JSONField(name = "complainorder")
    private String complainorder;
    @JSONField(name = "complainremarks")
    private String complainremarks;
    @JSONField(name = "complainresource")
    private String complainresource;
    /**
     * complainstatus, status and userstatus are three independent strings. This class neither
     * relates nor validates them, so any meaning of their values lives in the code that reads
     * them.
     */
    @JSONField(name = "complainstatus")
    private String complainstatus;
    @JSONField(name = "complaintypeid")
    private String complaintypeid;
    @JSONField(name = "complaintypepic")
    private String complaintypepic;
    @JSONField(name = "complainusername")
    private String complainusername;
    @JSONField(name = "complainuserphone")
    private String complainuserphone;
    @JSONField(name = "complainuserremarks")
    private String complainuserremarks;
    /**
     * The star rating is kept as text. A caller that needs a number must parse it itself and
     * handle null or non-numeric input.
     */
    @JSONField(name = "complainuserstar")
    private String complainuserstar;
    /**
     * complainusertime, createtime and overtime are raw strings with no parsing or time zone
     * handling here, so comparing them directly compares characters.
     */
    @JSONField(name = "complainusertime")
    private String complainusertime;
    @JSONField(name = "createtime")
    private String createtime;
    @JSONField(name = "houseid")
    private String houseid;
    @JSONField(name = "houseunit")
    private String houseunit;
    @JSONField(name = "housewuyename")
    private String housewuyename;
    @JSONField(name = "overtime")
    private String overtime;
    @JSONField(name = "regionid")
    private String regionid;
    @JSONField(name = "regionname")
    private String regionname;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "userstatus")
    private String userstatus;
    /**
     * The element type comes from the repair package, so any change to RepairDetailPicEntity also
     * changes how complaint pictures are parsed and read.
     */
    @JSONField(name = "complainpic")
    private List<RepairDetailPicEntity> complainpic;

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

    public String getComplainid() {
        return complainid;
    }

    public void setComplainid(String complainid) {
        this.complainid = complainid;
    }

    public String getComplainorder() {
        return complainorder;
    }

    public void setComplainorder(String complainorder) {
        this.complainorder = complainorder;
    }

    public String getComplainremarks() {
        return complainremarks;
    }

    public void setComplainremarks(String complainremarks) {
        this.complainremarks = complainremarks;
    }

    public String getComplainresource() {
        return complainresource;
    }

    public void setComplainresource(String complainresource) {
        this.complainresource = complainresource;
    }

    public String getComplainstatus() {
        return complainstatus;
    }

    public void setComplainstatus(String complainstatus) {
        this.complainstatus = complainstatus;
    }

    public String getComplaintypeid() {
        return complaintypeid;
    }

    public void setComplaintypeid(String complaintypeid) {
        this.complaintypeid = complaintypeid;
    }

    public String getComplaintypepic() {
        return complaintypepic;
    }

    public void setComplaintypepic(String complaintypepic) {
        this.complaintypepic = complaintypepic;
    }

    public String getComplainusername() {
        return complainusername;
    }

    public void setComplainusername(String complainusername) {
        this.complainusername = complainusername;
    }

    public String getComplainuserphone() {
        return complainuserphone;
    }

    public void setComplainuserphone(String complainuserphone) {
        this.complainuserphone = complainuserphone;
    }

    public String getComplainuserremarks() {
        return complainuserremarks;
    }

    public void setComplainuserremarks(String complainuserremarks) {
        this.complainuserremarks = complainuserremarks;
    }

    public String getComplainuserstar() {
        return complainuserstar;
    }

    public void setComplainuserstar(String complainuserstar) {
        this.complainuserstar = complainuserstar;
    }

    public String getComplainusertime() {
        return complainusertime;
    }

    public void setComplainusertime(String complainusertime) {
        this.complainusertime = complainusertime;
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

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is visible
     * through this entity. It is null when the payload has no complainpic key.
     */
    public List<RepairDetailPicEntity> getComplainpic() {
        return complainpic;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list also show up
     * here.
     */
    public void setComplainpic(List<RepairDetailPicEntity> complainpic) {
        this.complainpic = complainpic;
    }
}
