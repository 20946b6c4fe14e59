/*
 * Pairs the pending complaint record under key "content" with the isAppiont string, both parsed by
 * fastjson; either may be null when the response omits its key, and isAppiont must be compared as
 * text.
 */
package com.welvolix.property.api.entity.complain.pend_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComPendDetailIndexEntity {

    @JSONField(name = "content")
    private ComPendDetailContentEntity content;
    @JSONField(name = "isAppiont")
    private String isAppiont;

    public ComPendDetailContentEntity getContent() {
        return content;
    }

    public void setContent(ComPendDetailContentEntity content) {
        this.content = content;
    }

    public String getIsAppiont() {
        return isAppiont;
    }

    public void setIsAppiont(String isAppiont) {
        this.isAppiont = isAppiont;
    }

}
