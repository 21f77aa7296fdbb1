package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's settings, kept in the preferences "ad_sdk"; their defaults while the SDK has no context. */
public class h {

    /** Whether ads' load times are reported. */
    public boolean O() {
        SharedPreferences prefs = prefs();
        return prefs == null || prefs.getBoolean("report_load_duration", true);
    }

    /** Where events are sent. */
    public String getLogUrl() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString("log_url", "");
    }

    private static SharedPreferences prefs() {
        Context context = m.a();
        return context == null ? null : context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }
}
