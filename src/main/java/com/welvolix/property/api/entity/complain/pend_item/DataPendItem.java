/*
 * Response wrapper extending IBeanAbs that exposes the pending complaint page read from the JSON
 * key "WaitAcceptList".
 */
package com.welvolix.property.api.entity.complain.pend_item;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataPendItem extends IBeanAbs {
    @SerializedName("WaitAcceptList")
    private ComPendIndexEntity WaitAcceptList;

    public ComPendIndexEntity getWaitAcceptList() {
        return WaitAcceptList;
    }

    public void setWaitAcceptList(ComPendIndexEntity waitAcceptList) {
        WaitAcceptList = waitAcceptList;
    }
}
