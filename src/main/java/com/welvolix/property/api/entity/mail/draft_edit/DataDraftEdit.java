/*
 * Top level of a draft-edit response: Gson fills the field from the key "DraftEdit", whose
 * "content" object carries the draft itself.
 */
package com.welvolix.property.api.entity.mail.draft_edit;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataDraftEdit extends IBeanAbs {
    @SerializedName("DraftEdit")
    private IndexDraftEdit DraftEdit;

    public IndexDraftEdit getDraftEdit() {
        return DraftEdit;
    }

    public void setDraftEdit(IndexDraftEdit DraftEdit) {
        this.DraftEdit = DraftEdit;
    }
}
