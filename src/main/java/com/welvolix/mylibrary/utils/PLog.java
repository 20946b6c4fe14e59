package com.welvolix.mylibrary.utils;

import android.util.Log;

/**
 * 日志输出：统一的 TAG，可整体关闭
 */
public class PLog {

    public static final String TAG = "PLog";

    /** Set to false to silence every line. */
    public static boolean isDebug = true;

    private PLog() {
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
