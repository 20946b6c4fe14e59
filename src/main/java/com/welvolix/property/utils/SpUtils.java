/*
 * Reads and writes string settings in one private SharedPreferences file named by NAME; each call
 * opens it through the given context, so any context of the app gives the same values.
 */
package com.welvolix.property.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 SharedPreferences 文件 "config" 里的字符串设置（my_sid、my_user_name 等）。
 */
public class SpUtils {

    private static final String NAME = "config";

    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The saved text, or "" when there is none. */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    /**
     * defValue comes back only when the key was never saved.
     */
    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // commit writes at once and blocks this thread until the file is saved; its success result
        // is dropped.
        sp(context).edit().putString(key, value).commit();
    }
}
