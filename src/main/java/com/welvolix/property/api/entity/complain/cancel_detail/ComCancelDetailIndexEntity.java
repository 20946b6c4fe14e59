/*
 * Wrapper for an object with a content key; fastjson places the nested detail there, and
 * getContent returns it, or null when absent.
 */
package com.welvolix.property.api.entity.complain.cancel_detail;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 投诉已撤销-详情
 */
public class ComCancelDetailIndexEntity {

    @JSONField(name = "content")
    private ComCancelDetailContentEntity content;

    public ComCancelDetailContentEntity getContent() {
        return content;
    }

    public void setContent(ComCancelDetailContentEntity content) {
        this.content = content;
    }
}
