/*
 * One element of IndexFujianUpload.content, read by Gson from four keys into private String fields
 * with plain getters and setters.
 */
package com.welvolix.property.api.entity.mail.upload_file;

import com.google.gson.annotations.SerializedName;

public class FujianImgEntity {
    @SerializedName("fullUrl")
    private String fullUrl;
    /**
     * A String, not a boolean: Gson stores a JSON true or false here as the text "true" or
     * "false". Callers therefore compare string values rather than testing a flag, and must allow
     * for null when the key is missing.
     */
    @SerializedName("isImage")
    private String isImage;
    @SerializedName("letterFujianName")
    private String letterFujianName;
    @SerializedName("letterSendUrl")
    private String letterSendUrl;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getIsImage() {
        return isImage;
    }

    public void setIsImage(String isImage) {
        this.isImage = isImage;
    }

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
}
