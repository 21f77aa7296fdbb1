/*
 * Gives a per-install device id: a random UUID made once, stored as "device_id" in the "ad_sdk"
 * preferences and read back on every later call.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class j {

    /** The SDK's device id, made on first use; "" without a context. */
    public static synchronized String a(Context context) {
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so the next call reads this id; the
            // synchronized method keeps two threads from each storing a different one.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
