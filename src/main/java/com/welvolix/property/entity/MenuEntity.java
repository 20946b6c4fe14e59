/*
 * Plain name and picture holder with private fields and no Gson annotations; both fields start
 * null.
 */
package com.welvolix.property.entity;

public class MenuEntity {
    private String name;
    private String pictrure;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictrure() {
        return pictrure;
    }

    public void setPictrure(String pictrure) {
        this.pictrure = pictrure;
    }
}
