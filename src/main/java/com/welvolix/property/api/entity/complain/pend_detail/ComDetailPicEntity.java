/*
 * Describes one attachment as parsed by fastjson, whose @JSONField names equal the field names;
 * all three values, including the isImage flag, are Strings, so a caller must compare isImage as
 * text rather than test it as a boolean.
 */
package com.welvolix.property.api.entity.complain.pend_detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ComDetailPicEntity {
    @JSONField(name = "isImage")
    private String isImage;
    @JSONField(name = "letterFujianName")
    private String letterFujianName;
    @JSONField(name = "letterSendUrl")
    private String letterSendUrl;

    public String getLetterFujianName() {
        return letterFujianName;
    }

    public void setLetterFujianName(String letterFujianName) {
        this.letterFujianName = letterFujianName;
    }

    public String getLetterSendUrl() {
        return letterSendUrl;
    }

    public void setLetterSendUrl(String letterSendUrl) {
        this.letterSendUrl = letterSendUrl;
    }

    public String getIsImage() {
        return isImage;
    }

    public void setIsImage(String isImage) {
        this.isImage = isImage;
    }
}
