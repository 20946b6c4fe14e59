/*
 * Middle layer of the draft-edit response: wraps the JSON "content" object, which Gson parses into
 * one EditDraftContent.
 */
package com.welvolix.property.api.entity.mail.draft_edit;

import com.google.gson.annotations.SerializedName;

public class IndexDraftEdit {
    @SerializedName("content")
    private EditDraftContent content;

    public EditDraftContent getContent() {
        return content;
    }

    public void setContent(EditDraftContent content) {
        this.content = content;
    }

}
