/*
 * Helper that throws IllegalArgumentException with the given message and never returns normally.
 */
package com.welvolix.mylibrary.network.utils;

public class Exceptions {
    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

}
