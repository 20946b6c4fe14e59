/*
 * Gson target for the content object inside ReplyClickEntity, holding two letter ids plus staff
 * and copy-staff data, each both as a parsed list and as a plain String.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * replyClick 正文内的 参数
 */
public class CotentEntity {
    @SerializedName("letterreceiveid")
    public String letterreceiveid;
    @SerializedName("staffList")
    public List<ResAllStaffEntity> staffList;
    /**
     * Separate from the staffList key above, because Gson matches key names case-sensitively.
     */
    @SerializedName("stafflist")
    public String stafflist;
    @SerializedName("copyStaffList")
    public List<ResAllCopyStaffEntity> copyStaffList;
    @SerializedName("copystafflist")
    public String copystafflist;
    @SerializedName("lettersendid")
    public String lettersendid;

}
