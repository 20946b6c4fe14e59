/*
 * Top-level fastjson result, extending IBeanAbs, that binds the UserDeleteList key into a
 * UserDeleteListIndexEntity; the field keeps the capitalized key name and stays null when the key
 * is missing.
 */
package com.welvolix.property.api.entity.repair.cancel_list;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataCancelList extends IBeanAbs {
    @JSONField(name = "UserDeleteList")
    private UserDeleteListIndexEntity UserDeleteList;

    public UserDeleteListIndexEntity getUserDeleteList() {
        return UserDeleteList;
    }

    public void setUserDeleteList(UserDeleteListIndexEntity userDeleteList) {
        UserDeleteList = userDeleteList;
    }
}
