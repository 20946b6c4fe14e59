/*
 * Holds the settings of one network request: its url, form parameters, a MyStringCallBack for the
 * result, a CacheConfig, and flags for a loading dialog and for handling errors or the
 * not-logged-in case in the caller. It has no behaviour of its own; the code that sends the
 * request reads these values through the getters. Until set, url, callback, cache and paramsMap
 * are null and all three flags are false.
 */
package com.welvolix.property.entity;

import com.welvolix.property.net.CacheConfig;
import com.welvolix.property.net.MyStringCallBack;

import java.util.Map;

public class RequestEntity {
    private String url;
    private MyStringCallBack callback;
    private CacheConfig cache;
    private boolean show_loading;                          // 是否显示loading框
    /**
     * Parameters as key and value strings; setParamsMap stores the given map itself rather than a
     * copy, so later changes to that map show up here.
     */
    private Map<String, String> paramsMap;
    private boolean customProcessError;                    // 自己处理错误,框架不自动处理
    /**
     * Counterpart of customProcessError for the not-logged-in case; false unless set.
     */
    private boolean customProcessNotLogin;
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public MyStringCallBack getCallback() {
        return callback;
    }
    public void setCallback(MyStringCallBack callback) {
        this.callback = callback;
    }
    public CacheConfig getCache() {
        return cache;
    }
    public void setCache(CacheConfig cache) {
        this.cache = cache;
    }
    public boolean isShow_loading() {
        return show_loading;
    }
    public void setShow_loading(boolean show_loading) {
        this.show_loading = show_loading;
    }
    public Map<String, String> getParamsMap() {
        return paramsMap;
    }
    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }
    public boolean isCustomProcessError() {
        return customProcessError;
    }
    public void setCustomProcessError(boolean customProcessError) {
        this.customProcessError = customProcessError;
    }
    public boolean isCustomProcessNotLogin() {
        return customProcessNotLogin;
    }
    public void setCustomProcessNotLogin(boolean customProcessNotLogin) {
        this.customProcessNotLogin = customProcessNotLogin;
    }
    
    
    

   
}
