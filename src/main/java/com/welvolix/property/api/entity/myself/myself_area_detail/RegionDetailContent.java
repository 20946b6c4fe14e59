/*
 * Innermost region detail record, reached through DataMyArea and then IndexRegionDetails.content.
 * It has fourteen private String fields, each bound by Gson to a key of the same spelling and
 * exposed through a getter and setter pair. Every value stays as text, so a caller doing
 * arithmetic on rate, total or a sum field must parse it first. It must also handle null for any
 * key missing from the response.
 */
package com.welvolix.property.api.entity.myself.myself_area_detail;

import com.google.gson.annotations.SerializedName;

public class RegionDetailContent {
    /**
     * Gson copies a numeric JSON value into this String as its text; for example, 0.85 arrives as
     * "0.85".
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("regionbuildsum")
    private String regionbuildsum;
    @SerializedName("regionaddr")
    private String regionaddr;
    @SerializedName("renovation")
    private String renovation;
    @SerializedName("sole")
    private String sole;
    /**
     * Bound to the soleNot key, which is separate from the NotSole key below. Gson matches names
     * exactly, so the two fields fill independently, and a response may fill either, both or
     * neither.
     */
    @SerializedName("soleNot")
    private String soleNot;
    @SerializedName("lease")
    private String lease;
    @SerializedName("total")
    private String total;
    @SerializedName("regiondisktime")
    private String regiondisktime;
    @SerializedName("regionhousesum")
    private String regionhousesum;
    @SerializedName("regionarea")
    private String regionarea;
    @SerializedName("regionphone")
    private String regionphone;
    @SerializedName("regionname")
    private String regionname;
    /**
     * Both the field and the key are NotSole with a capital N. Its accessors getNotSole and
     * setNotSole are easy to confuse with getSoleNot and setSoleNot, which serve the soleNot key.
     */
    @SerializedName("NotSole")
    private String NotSole;

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getNotSole() {
        return NotSole;
    }

    public void setNotSole(String notSole) {
        NotSole = notSole;
    }

    public String getLease() {
        return lease;
    }

    public void setLease(String lease) {
        this.lease = lease;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRegionaddr() {
        return regionaddr;
    }

    public void setRegionaddr(String regionaddr) {
        this.regionaddr = regionaddr;
    }

    public String getRegionarea() {
        return regionarea;
    }

    public void setRegionarea(String regionarea) {
        this.regionarea = regionarea;
    }

    public String getRegionbuildsum() {
        return regionbuildsum;
    }

    public void setRegionbuildsum(String regionbuildsum) {
        this.regionbuildsum = regionbuildsum;
    }

    public String getRegiondisktime() {
        return regiondisktime;
    }

    public void setRegiondisktime(String regiondisktime) {
        this.regiondisktime = regiondisktime;
    }

    public String getRegionhousesum() {
        return regionhousesum;
    }

    public void setRegionhousesum(String regionhousesum) {
        this.regionhousesum = regionhousesum;
    }

    public String getRegionphone() {
        return regionphone;
    }

    public void setRegionphone(String regionphone) {
        this.regionphone = regionphone;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getSole() {
        return sole;
    }

    public void setSole(String sole) {
        this.sole = sole;
    }

    public String getSoleNot() {
        return soleNot;
    }

    public void setSoleNot(String soleNot) {
        this.soleNot = soleNot;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


}
