/*
 * One element of the letterfujian array in EditDraftContent: a name, two URL strings and an image
 * flag, all kept as text exactly as the JSON gives them.
 */
package com.welvolix.property.api.entity.mail.draft_edit;

import com.google.gson.annotations.SerializedName;

public class LetterFuJian {
    @SerializedName("letterFujianName")
    private String letterFujianName;
    @SerializedName("letterSendUrl")
    private String letterSendUrl;
    /**
     * A String rather than a boolean, so any check must compare text; Gson reads a JSON true or
     * false here as the text "true" or "false".
     */
    @SerializedName("isImage")
    private String isImage;
    @SerializedName("fullUrl")
    private String fullUrl;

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
