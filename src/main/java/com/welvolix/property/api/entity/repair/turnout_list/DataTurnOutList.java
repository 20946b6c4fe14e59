/*
 * Holds the single TurnOutList object that fastjson fills from the JSON key of the same name, as a
 * parse target for the API layer.
 */
package com.welvolix.property.api.entity.repair.turnout_list;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataTurnOutList extends IBeanAbs {
    @JSONField(name = "TurnOutList")
    private TurnOutListIndexEntity TurnOutList;

    public TurnOutListIndexEntity getTurnOutList() {
        return TurnOutList;
    }

    public void setTurnOutList(TurnOutListIndexEntity TurnOutList) {
        this.TurnOutList = TurnOutList;
    }
}
