/*
 * One element of CotentEntity.staffList, built by Gson from keys matching its field names. All
 * five fields are Strings, so numeric JSON values arrive as text.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;

public class ResAllStaffEntity {
    @SerializedName("staffid")
    public String staffid;
    @SerializedName("staffname")
    public String staffname;
    @SerializedName("staffphone")
    public String staffphone;
    @SerializedName("staffpicurl")
    public String staffpicurl;
    @SerializedName("staffwork")
    public String staffwork;
}
