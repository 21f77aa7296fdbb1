/*
 * d() asks whether debug logging is on for the tag "openadsdk"; c logs at debug level under the
 * caller's tag, and d(String) logs at error level under "openadsdk".
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class l {

    private static final String TAG = "openadsdk";

    public static boolean d() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.e(TAG, msg);
    }
}
