/*
 * Collects the url, tag, headers and query params, then builds a GetRequest and returns its
 * RequestCall.
 */
package com.welvolix.mylibrary.network.builder;

import com.welvolix.mylibrary.network.request.GetRequest;
import com.welvolix.mylibrary.network.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET builder; params go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        // The map passed in is stored as it is, and a later addHeader writes into it.
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        // Created lazily as a LinkedHashMap, so headers keep the order in which they were added.
        if (this.headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // Insertion order is kept, so query parameters appear in the URL in the order they were
        // added.
        if (this.params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, params, headers).build();
    }
}
