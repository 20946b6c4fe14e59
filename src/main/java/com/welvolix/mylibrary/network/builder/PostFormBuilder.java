/*
 * Gathers the url, tag, headers, form fields and file parts. build hands them all to
 * PostFormRequest, which builds the RequestCall.
 */
package com.welvolix.mylibrary.network.builder;

import com.welvolix.mylibrary.network.request.PostFormRequest;
import com.welvolix.mylibrary.network.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST form builder; with files added the form is sent as multipart/form-data.
 */
public class PostFormBuilder extends OkHttpRequestBuilder {

    /**
     * Parts stay in the order they were added; the same field name may be added more than once.
     */
    private final List<FileInput> files = new ArrayList<FileInput>();

    /**
     * Only records the part; the file is not opened or checked here.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostFormBuilder headers(Map<String, String> headers) {
        // Replaces any headers set before; the map itself is stored as it is.
        this.headers = headers;
        return this;
    }

    @Override
    public PostFormBuilder addHeader(String key, String val) {
        // Created lazily as a LinkedHashMap, which keeps entries in the order they were added.
        if (this.headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        // Replaces every field added so far with addParams.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files).build();
    }

    /** One file part: form field name, file name sent, the file. */
    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
