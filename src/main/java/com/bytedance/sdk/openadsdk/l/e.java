/*
 * Describes the device's current connection as a one-key JSON object for event payloads.
 */
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class e {

    /** The network the device is on: {"network": "wifi" | "mobile" | "none"}. */
    public static JSONObject d(Context context) {
        // A null context throws here; getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
        // permission.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not connected, gives "none"; any connected type other than
        // Wi-Fi is reported as "mobile".
        String network = info == null || !info.isConnected() ? "none"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        JSONObject json = new JSONObject();
        try {
            json.put("network", network);
        } catch (JSONException ignore) {
        }
        return json;
    }
}
