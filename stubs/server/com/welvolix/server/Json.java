// Stand-in for the property-management web service: its answer envelope
// {"status":100|99|1,"msgs":"...","datas":...}, built with gson.
package com.welvolix.server;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    public static Gson gson() {
        return GSON;
    }

    /** status 100 with the given datas (a Map, a List, a gson JsonElement or any object gson can write). */
    public static String ok(Object datas) {
        return envelope(100, "成功", datas);
    }

    public static String ok(String msg, Object datas) {
        return envelope(100, msg, datas);
    }

    /** status 99: the app shows msgs. */
    public static String error(String msg) {
        return envelope(99, msg, null);
    }

    /** status 1: the session is unknown or expired; the app returns to sign-in. */
    public static String expired() {
        return envelope(1, "登录已过期，请重新登录", null);
    }

    public static String envelope(int status, String msg, Object datas) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", status);
        m.put("msgs", msg);
        m.put("datas", datas == null ? "" : datas);
        return GSON.toJson(m);
    }

    /** A JSON object in the given key order: obj("a", 1, "b", "x"). */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return m;
    }
}
