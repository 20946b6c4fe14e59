/*
 * Top-level response bean whose ComplainGoneDetails key leads to the index wrapper and then its
 * content; extending IBeanAbs gives a JSON toString and fits JsonParserHelper's type bound.
 */
package com.welvolix.property.api.entity.complain.cancel_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 投诉已撤销（详情）
 * DataCancelComDetail
 */
public class DataCancelComDetail extends IBeanAbs {

    @JSONField(name = "ComplainGoneDetails")
    private ComCancelDetailIndexEntity ComplainGoneDetails;

    public ComCancelDetailIndexEntity getComplainGoneDetails() {
        return ComplainGoneDetails;
    }

    public void setComplainGoneDetails(ComCancelDetailIndexEntity complainGoneDetails) {
        ComplainGoneDetails = complainGoneDetails;
    }
}
