/*
 * Staff record under the self key, used by both ReplyClickEntity and ResSingleClickEntity; Gson
 * maps its five String fields from identically named keys.
 */
package com.welvolix.property.api.entity.mail.response;

import com.google.gson.annotations.SerializedName;

public class ResSelfEntity {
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
