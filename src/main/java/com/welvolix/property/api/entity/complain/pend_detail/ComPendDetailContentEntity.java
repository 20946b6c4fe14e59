/*
 * Holds the full record of one pending complaint as parsed by fastjson, where each @JSONField name
 * equals its field name. Besides the fields shared with the list rows it carries company and
 * building ids, star, remark and time fields, an overtime value and three separate status strings.
 * Every value except complainpic is a String and stays null when the response omits its key. The
 * attached pictures reuse RepairDetailPicEntity from the repair package rather than
 * ComDetailPicEntity from this package, so changes to that repair type also change how complaint
 * pictures parse.
 */
package com.welvolix.property.api.entity.complain.pend_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;

import java.util.List;

public class ComPendDetailContentEntity {

    /**
     * Building and company ids are kept as text like every other id here, so matching ids uses
     * String.equals.
     */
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
    /**
     * Typed as List<RepairDetailPicEntity>, so fastjson builds each element from that class; an
     * absent key gives null and an empty JSON array gives an empty list, which callers must tell
     * apart before iterating.
     */
    @JSONField(name = "complainpic")
    private List<RepairDetailPicEntity> complainpic;
    @JSONField(name = "complainremarks")
    private String complainremarks;
    @JSONField(name = "complainresource")
    private String complainresource;
    /**
     * complainstatus, status and userstatus are three independent Strings; nothing here ties them
     * together, so code branching on one must not assume the others agree.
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
     * A rating held as text; using it as a number needs parsing, which throws on an empty or
     * non-numeric value.
     */
    @JSONField(name = "complainuserstar")
    private String complainuserstar;
    /**
     * Like createtime and overtime, a raw string with no date parsing in this class.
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
    /**
     * Read only through getUserstatus; no logic in this class derives it from complainstatus or
     * status.
     */
    @JSONField(name = "userstatus")
    private String userstatus;

    /**
     * The accessors below only read or assign their field, with no defaults, validation or
     * copying; the complainpic getter returns the same list instance the parser stored, so changes
     * to it show through to this entity.
     */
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

    public List<RepairDetailPicEntity> getComplainpic() {
        return complainpic;
    }

    /**
     * Setting a new list replaces the reference outright; the old list is neither cleared nor
     * merged.
     */
    public void setComplainpic(List<RepairDetailPicEntity> complainpic) {
        this.complainpic = complainpic;
    }
}
