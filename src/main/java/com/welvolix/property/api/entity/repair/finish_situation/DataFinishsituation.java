/*
 * Top-level wrapper for the pre-completion repair response: fastjson binds the capitalised JSON
 * key BeforeSuccessDetails to a PreSuccessEntity, which carries a single staff order record.
 */
package com.welvolix.property.api.entity.repair.finish_situation;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataFinishsituation extends IBeanAbs {

    @JSONField(name = "BeforeSuccessDetails")
    private PreSuccessEntity BeforeSuccessDetails;

    public PreSuccessEntity getBeforeSuccessDetails() {
        return BeforeSuccessDetails;
    }

    public void setBeforeSuccessDetails(PreSuccessEntity beforeSuccessDetails) {
        BeforeSuccessDetails = beforeSuccessDetails;
    }
}
