/*
 * Groups the two parts of a complaint-detail response: "content" maps to a
 * ComHandDetailContentEntity, and "list" maps to a ComHandDetailListEntity.
 */
package com.welvolix.property.api.entity.complain.hand_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComHandDetailIndexEntity {

    @JSONField(name = "content")
    private ComHandDetailContentEntity content;
    /**
     * Despite its key, this field holds one object, so the JSON value under "list" has to be an
     * object to bind here.
     */
    @JSONField(name = "list")
    private ComHandDetailListEntity list;

    public ComHandDetailContentEntity getContent() {
        return content;
    }

    public void setContent(ComHandDetailContentEntity content) {
        this.content = content;
    }

    public ComHandDetailListEntity getList() {
        return list;
    }

    public void setList(ComHandDetailListEntity list) {
        this.list = list;
    }
}
