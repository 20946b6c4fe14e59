package com.welvolix.property.api.parser;

import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * Each subclass returns a distinct value from ProtocolJson, so a parser can be identified by
 * getProtocol.
 */
public abstract class IParser<T extends IBeanAbs> {

    /**
     * Json解析器的协议约定值
     * @return
     */
    public abstract int getProtocol();

    /**
     * Json解析
     * @param beanClass
     * @return
     * @throws Exception
     */
    public abstract T parse(String data,Class<T> beanClass) throws Exception;
}
