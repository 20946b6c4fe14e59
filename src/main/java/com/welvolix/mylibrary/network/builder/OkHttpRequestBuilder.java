/*
 * Abstract fluent builder that collects a request's url, tag, headers and params; each setter
 * returns the builder so calls chain, and build turns the collected state into a RequestCall.
 */
package com.welvolix.mylibrary.network.builder;

import com.welvolix.mylibrary.network.request.RequestCall;

import java.util.Map;

/** 
 * 参数 url tag headers params
 */
public abstract class OkHttpRequestBuilder {
	
	protected String                  url;
    protected Object                  tag;                       //设置请求标签
    protected Map<String, String>     headers;					 //设置头部信息
    protected Map<String, String>     params;
    
    
    public abstract OkHttpRequestBuilder url(String url);
    public abstract OkHttpRequestBuilder tag(Object tag);
    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);
    /**
     * addHeader and addParams add single entries, while headers and params replace a whole map;
     * the fields start null, so a subclass decides when the maps get created.
     */
    public abstract OkHttpRequestBuilder addHeader(String key, String val);
    
    public abstract OkHttpRequestBuilder params(Map<String, String> params);
    public abstract OkHttpRequestBuilder addParams(String key, String val);
    
    

    /**
     * 设置(request)请求
     * @return
     */
    public abstract RequestCall build();
}
