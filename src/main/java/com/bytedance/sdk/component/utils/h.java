/*
 * Creates one Handler bound to the main looper on the first call to a(); because the method is
 * synchronized, concurrent first callers share that instance.
 */
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class h {

    private static Handler handler;

    /** The main thread's handler, made once. */
    public static synchronized Handler a() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
