/*
 * Stand-in for com.baidu.android.pushservice.PushConstants (Baidu push SDK, not served here): the
 * login type that PushManager.startWork takes.
 */
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
}
