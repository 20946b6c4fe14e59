/*
 * Single-response content. Unlike CotentEntity, it holds one staff member's fields inline beside
 * letterreceiveid instead of staff lists, and Gson maps every field as a String.
 */
package com.welvolix.property.api.entity.mail.responseSingle;

import com.google.gson.annotations.SerializedName;

public class ContentSingleEntity {
    @SerializedName("letterreceiveid")
    public String letterreceiveid;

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
