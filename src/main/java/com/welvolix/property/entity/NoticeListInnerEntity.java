/*
 * Flat holder for one notice together with its sender's staff details, plus type and typeName,
 * which have no JSON mapping and must be filled in by whoever builds the object. Its first nine
 * fields match the keys of a notice entry in the list and detail replies, so an entry can be
 * copied across field by field. Every field is public and also has a getter and setter, so both
 * access styles reach the same value.
 */
package com.welvolix.property.entity;

public class NoticeListInnerEntity {
    public String wuyenoticeid;
    public String wuyenoticetitle;
    public String wuyenoticecontent;
    public String createtime;
    public String staffid;
    public String staffwork;
    public String staffname;
    public String staffphone;
    public String staffpicurl;
    /**
     * Not filled from any reply in these entities; stays null until setType is called or the field
     * is assigned.
     */
    public String type;
    /**
     * Nothing here derives typeName from type, so the two can disagree when only one of them is
     * set.
     */
    public String typeName;
    public String getWuyenoticeid() {
        return wuyenoticeid;
    }
    public void setWuyenoticeid(String wuyenoticeid) {
        this.wuyenoticeid = wuyenoticeid;
    }
    public String getWuyenoticetitle() {
        return wuyenoticetitle;
    }
    public void setWuyenoticetitle(String wuyenoticetitle) {
        this.wuyenoticetitle = wuyenoticetitle;
    }
    public String getWuyenoticecontent() {
        return wuyenoticecontent;
    }
    public void setWuyenoticecontent(String wuyenoticecontent) {
        this.wuyenoticecontent = wuyenoticecontent;
    }
    public String getCreatetime() {
        return createtime;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getStaffid() {
        return staffid;
    }
    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }
    public String getStaffwork() {
        return staffwork;
    }
    public void setStaffwork(String staffwork) {
        this.staffwork = staffwork;
    }
    public String getStaffname() {
        return staffname;
    }
    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }
    public String getStaffphone() {
        return staffphone;
    }
    public void setStaffphone(String staffphone) {
        this.staffphone = staffphone;
    }
    public String getStaffpicurl() {
        return staffpicurl;
    }
    public void setStaffpicurl(String staffpicurl) {
        this.staffpicurl = staffpicurl;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getTypeName() {
        return typeName;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    
    
}
