/*
 * Adapts Gson to the IParser contract and reports PROTOCOL_GSON, so callers can tell it apart from
 * the fastjson-based parser.
 */
package com.welvolix.property.api.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvolix.property.api.entity.base.IBeanAbs;
import com.welvolix.property.api.protocol.ProtocolJson;

public class GsonParser<T extends IBeanAbs> extends IParser<T> {

    @Override
    public int getProtocol() {
        return ProtocolJson.PROTOCOL_GSON;
    }

    @Override
    public T parse(String data, Class<T> beanClass) throws Exception {
        // A fresh Gson is built on every call, so no parser state is shared between parses.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(data, beanClass);
    }
}
