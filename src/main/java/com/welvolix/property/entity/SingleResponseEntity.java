/*
 * Gson-mapped reply envelope with a numeric status, a message string and a DataResSingle payload
 * under datas, which stays null when that key is absent.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.mail.responseSingle.DataResSingle;

public class SingleResponseEntity {


    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;
    @SerializedName("datas")
    public DataResSingle datas;
}
