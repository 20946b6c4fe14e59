/*
 * Wraps the content array of FujianImgEntity items inside DataFujianUpload. The list is stored and
 * returned as the same reference and is null if the key is absent.
 */
package com.welvolix.property.api.entity.mail.upload_file;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexFujianUpload {

    @SerializedName("content")
    private List<FujianImgEntity> content;

    public List<FujianImgEntity> getContent() {
        return content;
    }

    public void setContent(List<FujianImgEntity> content) {
        this.content = content;
    }
}
