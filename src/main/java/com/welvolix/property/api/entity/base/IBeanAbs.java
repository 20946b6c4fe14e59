/*
 * Base for response beans; toString renders the object as JSON through fastjson's
 * JSON.toJSONString.
 */
package com.welvolix.property.api.entity.base;

import com.alibaba.fastjson.JSON;

/**
 * IBeanAbs
 */
public abstract class IBeanAbs {

    @Override
    public String toString() {
        String result = JSON.toJSONString(this);
        return result;
    }

}
