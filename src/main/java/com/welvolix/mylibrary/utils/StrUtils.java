package com.welvolix.mylibrary.utils;

/**
 * 字符串工具
 */
public class StrUtils {

    private StrUtils() {
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
