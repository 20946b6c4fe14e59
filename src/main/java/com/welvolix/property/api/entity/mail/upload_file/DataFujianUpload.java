/*
 * Top-level Gson result, extending IBeanAbs, that reads the FujianUpload key into an
 * IndexFujianUpload; the field keeps the key's capitalized name and the accessors expose it
 * directly.
 */
package com.welvolix.property.api.entity.mail.upload_file;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataFujianUpload extends IBeanAbs {
    @SerializedName("FujianUpload")
    private IndexFujianUpload FujianUpload;

    public IndexFujianUpload getFujianUpload() {
        return FujianUpload;
    }

    public void setFujianUpload(IndexFujianUpload fujianUpload) {
        FujianUpload = fujianUpload;
    }
}
