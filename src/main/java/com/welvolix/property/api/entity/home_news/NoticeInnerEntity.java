/*
 * Gson model of one notice entry: creation time, notice id and title, all as strings filled from
 * the matching JSON keys.
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;

public class NoticeInnerEntity {
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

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

    @SerializedName("createtime")
    private String createtime;
    @SerializedName("wuyenoticeid")
    private String wuyenoticeid;
    @SerializedName("wuyenoticetitle")
    private String wuyenoticetitle;
}
