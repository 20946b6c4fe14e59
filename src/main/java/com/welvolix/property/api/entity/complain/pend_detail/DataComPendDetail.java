/*
 * Reads the object under the JSON key "WaitComplainDetails" into a ComPendDetailIndexEntity via
 * fastjson, alongside any fields inherited from IBeanAbs; the getter returns null when that key is
 * absent.
 */
package com.welvolix.property.api.entity.complain.pend_detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataComPendDetail extends IBeanAbs {

    @JSONField(name = "WaitComplainDetails")
    private ComPendDetailIndexEntity WaitComplainDetails;

    public ComPendDetailIndexEntity getWaitComplainDetails() {
        return WaitComplainDetails;
    }

    public void setWaitComplainDetails(ComPendDetailIndexEntity waitComplainDetails) {
        WaitComplainDetails = waitComplainDetails;
    }

}
