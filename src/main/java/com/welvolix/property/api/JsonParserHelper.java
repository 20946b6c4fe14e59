/*
 * Turns a JSON string into a bean of the class given at construction, choosing Gson or fastjson by
 * protocol number. Fastjson (2) is the default unless a constructor argument or setProtocol
 * changes it. getBean makes a fresh parser on every call, so a protocol change takes effect on the
 * next call.
 */
package com.welvolix.property.api;

import com.welvolix.mylibrary.utils.PLog;
import com.welvolix.property.api.entity.base.IBeanAbs;
import com.welvolix.property.api.parser.FastJsonParser;
import com.welvolix.property.api.parser.GsonParser;
import com.welvolix.property.api.parser.IParser;

/**
 * json解析助手类
 */
public class JsonParserHelper<T extends IBeanAbs> {

    /**
     * 协议 1:Gson 2:FastJson
     */
    protected int protocol = 2;

    protected Class<T> beanClass;

    // ==================== construction method ====================

    public JsonParserHelper(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    public JsonParserHelper(Class<T> beanClass, int protocol) {
        this.beanClass = beanClass;
        this.protocol = protocol;
    }

    // ==================== getter and setter method ====================
    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    /**
     * 返回一个实体对象
     * 
     * @param data
     * @return
     */
    public T getBean(String data) throws Exception {
        IParser<T> parser = null;
        // Only 1 and 2 select a parser; any other protocol leaves parser null, so the parse call
        // below throws NullPointerException.
        switch (protocol) {
            case 1:
                parser = new GsonParser<T>();
                break;
            case 2:
                parser = new FastJsonParser<T>();
                break;
            default:
                break;
        }

        T result = parser.parse(data, beanClass);
        // The empty-result check only logs; the value, null included, goes back to the caller
        // unchanged.
        if (result == null || result.equals(null) || "null".equals(result) || "".equals(result)) {
            PLog.i("the result json is empty");
        }
        return result;
    }

}
