/*
 * Adapts fastjson's JSON.parseObject to the IParser contract and reports PROTOCOL_FAST_JSON, so
 * callers can tell it apart from the Gson-based parser.
 */
package com.welvolix.property.api.parser;

import com.alibaba.fastjson.JSON;
import com.welvolix.property.api.entity.base.IBeanAbs;
import com.welvolix.property.api.protocol.ProtocolJson;

public class FastJsonParser<T extends IBeanAbs>  extends IParser<T>{
    @Override
    public int getProtocol() {
        return ProtocolJson.PROTOCOL_FAST_JSON;
    }

    @Override
    public T parse(String data, Class<T> beanClass) throws Exception {
        return JSON.parseObject(data,beanClass);
    }
}
