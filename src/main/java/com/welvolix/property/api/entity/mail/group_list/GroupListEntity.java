/*
 * One group from the "list" array: text fields for the section name, id, phone, sectionnum and
 * creation time, plus a list of MailStaffEntity staff and an isSelect flag. Because it implements
 * Serializable, writing a group with Java serialization also writes its staff list, which works
 * only if every element of that list is serializable too.
 */
package com.welvolix.property.api.entity.mail.group_list;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 员工数据的集合
 */
public class GroupListEntity implements Serializable {
    @SerializedName("sectionphone")
    private String sectionphone;
    @SerializedName("sectionnum")
    private String sectionnum;
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @SerializedName("createtime")
    private String createtime;
    @SerializedName("sectionname")
    private String sectionname;
    @SerializedName("sectionid")
    private String sectionid;
    @SerializedName("stafflist")
    private List<MailStaffEntity> stafflist;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getSectionnum() {
        return sectionnum;
    }

    public void setSectionnum(String sectionnum) {
        this.sectionnum = sectionnum;
    }

    public String getSectionphone() {
        return sectionphone;
    }

    public void setSectionphone(String sectionphone) {
        this.sectionphone = sectionphone;
    }

    public List<MailStaffEntity> getStafflist() {
        return stafflist;
    }

    public void setStafflist(List<MailStaffEntity> stafflist) {
        this.stafflist = stafflist;
    }
}
