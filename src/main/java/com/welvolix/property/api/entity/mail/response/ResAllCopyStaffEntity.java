/*
 * One element of CotentEntity.copyStaffList, where Gson fills five String fields from same-named
 * keys; it has the same fields as ResAllStaffEntity and ResSelfEntity.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;

public class ResAllCopyStaffEntity {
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
