package com.welvolix.property.api.entity.complain.list;

import com.google.gson.annotations.SerializedName;

/**
 * 投诉主界面选项卡: id "0" 待处理, "1" 处理中, "2" 已完成, "3" 已取消; name is the tab title.
 */
public class ComButtonEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
