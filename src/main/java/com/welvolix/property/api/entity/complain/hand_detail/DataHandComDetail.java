/*
 * Acts as the top-level fastjson target for complaint detail, adding one ComHandDetailIndexEntity
 * under the key "ComplainIngDetails" alongside whatever IBeanAbs carries.
 */
package com.welvolix.property.api.entity.complain.hand_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHandComDetail extends IBeanAbs {

    /**
     * The annotation string, not the field name, decides which JSON entry fills this field, so
     * editing it changes what gets parsed.
     */
    @JSONField(name = "ComplainIngDetails")
    private ComHandDetailIndexEntity ComplainIngDetails;

    public ComHandDetailIndexEntity getComplainIngDetails() {
        return ComplainIngDetails;
    }

    public void setComplainIngDetails(ComHandDetailIndexEntity ComplainIngDetails) {
        this.ComplainIngDetails = ComplainIngDetails;
    }
}
