/*
 * Holds one shared OkHttpClient and runs requests built by the get and post builders on it
 * asynchronously. execute enqueues the call and turns cancellation, a non-2xx status or a parse
 * error into onError. It posts every result to the main looper, where onResponse or onError is
 * followed by onAfter. parseNetworkResponse runs on the OkHttp worker thread before that hand-off.
 * cancelTag finds calls through the client's dispatcher, so it sees only calls made with this
 * client.
 */
package com.welvolix.mylibrary.network;

import android.os.Handler;
import android.os.Looper;

import com.welvolix.mylibrary.network.builder.GetBuilder;
import com.welvolix.mylibrary.network.builder.PostFormBuilder;
import com.welvolix.mylibrary.network.callback.Callback;
import com.welvolix.mylibrary.network.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * HTTP over okhttp3: OkHttpUtils.get()/post() builders; answers are delivered on the main looper.
 */
public class OkHttpUtils {

    /**
     * Used for the connect, read and write timeouts alike: 10 seconds.
     */
    public static final long DEFAULT_MILLISECONDS = 10000;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient client) {
        // getInstance always passes null, so the shared client always gets the defaults below.
        mOkHttpClient = client != null ? client : new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call returns a new builder, so nothing is shared between requests.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** The main-looper handler that every callback runs on. */
    public Handler getDelivery() {
        // A new Handler on each call, each bound to the main looper, so a post from any thread
        // runs on the main thread.
        return new Handler(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback is replaced by CALLBACK_DEFAULT, so the result paths need no null
        // checks.
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call canceled after its response arrived is still reported as an error,
                    // not as a success.
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), cb);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException("request failed, response's code is : "
                                + response.code()), cb);
                        return;
                    }
                    // Parsing happens here on the worker thread; only the parsed object is passed
                    // to the main looper.
                    Object o = cb.parseNetworkResponse(response);
                    sendSuccessResultCallback(o, cb);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, cb);
                } finally {
                    // The body is closed whatever the outcome, including after the callback has
                    // read it.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback) {
        getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final Callback callback) {
        getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
                callback.onAfter();
            }
        });
    }

    /** Cancels every queued or running call whose tag equals the given one. */
    public void cancelTag(Object tag) {
        // A null tag cancels nothing. Otherwise queued and running calls are both matched with
        // equals.
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
