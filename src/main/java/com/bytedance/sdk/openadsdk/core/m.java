/*
 * Holds the SDK's application context, set by a(Context), and one shared settings object; until
 * a(Context) runs, a() returns null and the settings give their defaults.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/** The SDK's context and settings. */
public class m {

    private static Context context;
    private static final h settings = new h();

    /** Starts the SDK. */
    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context a() {
        return context;
    }

    public static h d() {
        return settings;
    }
}
