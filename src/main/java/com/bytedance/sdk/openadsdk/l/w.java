package com.bytedance.sdk.openadsdk.l;

import android.os.Looper;

public class w {

    /** Whether this is the main thread. */
    public static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
