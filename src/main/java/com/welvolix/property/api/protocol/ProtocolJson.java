/*
 * Numeric ids that each parser returns from getProtocol to name the JSON library behind it.
 */
package com.welvolix.property.api.protocol;

/**
 * Json解析数据解析器
 */
public class ProtocolJson {

    public static final int PROTOCOL_GSON = 0x01;

    public static final int PROTOCOL_FAST_JSON = 0x02;
}
