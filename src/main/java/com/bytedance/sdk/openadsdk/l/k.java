package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.core.m;

/** The last shown ad, kept in the preferences "ad_sdk"; none while the SDK has no context. */
public class k {

    public static void a(String ad, String tag, long time) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        prefs.edit().putString("last_ad", ad).putString("last_tag", tag).putLong("last_time", time).apply();
    }

    /** The ad's JSON. */
    public static String a() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("last_ad", null);
    }

    /** The tag it was shown with. */
    public static String b() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("last_tag", null);
    }

    /** When it was shown, 0 when none was. */
    public static long c() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong("last_time", 0);
    }

    /** Forgets it. */
    public static void d() {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        prefs.edit().remove("last_ad").remove("last_tag").remove("last_time").apply();
    }

    private static SharedPreferences prefs() {
        Context context = m.a();
        return context == null ? null : context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }
}
