package com.welvolix.mylibrary.network.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of one request. parseNetworkResponse runs on the HTTP thread; every other method runs
 * on the main looper.
 */
public abstract class Callback<T> {

    /** Before the request is sent (on the thread that calls execute, normally the main one). */
    public void onBefore(Request request) {
    }

    /** After onResponse or onError. */
    public void onAfter() {
    }

    /** Share of the body read so far, 0 to 1, for callbacks that read a body in steps. */
    public void inProgress(float progress) {
    }

    /** Turns the HTTP answer into the value that onResponse gets; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /**
     * On the main looper. Covers network failure, cancellation, a non-success code, or an
     * exception from parseNetworkResponse.
     */
    public abstract void onError(Call call, Exception e);

    /**
     * On the main looper with the parsed value, which may be null.
     */
    public abstract void onResponse(T response);

    /**
     * Used when execute gets no callback. It reads no body and ignores the outcome.
     */
    public static final Callback<Object> CALLBACK_DEFAULT = new Callback<Object>() {
        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };
}
