/*
 * Plain holder for a notice's id, title and content, with a getter and setter for each. The id is
 * private and reached only through its accessors, while title and content are also public, so
 * either style reads and writes the same value.
 */
package com.welvolix.property.entity;

public class NoticeEntity {

    private String wuyenoticeid;
    public String wuyenoticecontent;
    public String wuyenoticetitle;
    public String getWuyenoticeid() {
        return wuyenoticeid;
    }
    public void setWuyenoticeid(String wuyenoticeid) {
        this.wuyenoticeid = wuyenoticeid;
    }
    public String getWuyenoticecontent() {
        return wuyenoticecontent;
    }
    public void setWuyenoticecontent(String wuyenoticecontent) {
        this.wuyenoticecontent = wuyenoticecontent;
    }
    public String getWuyenoticetitle() {
        return wuyenoticetitle;
    }
    public void setWuyenoticetitle(String wuyenoticetitle) {
        this.wuyenoticetitle = wuyenoticetitle;
    }
    



}
