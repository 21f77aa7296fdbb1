package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.n;

import org.json.JSONObject;

public class b_2 {

    /** The ad of an ad server's JSON, or null when there is none. */
    public static n a(JSONObject json) {
        if (json == null || !json.has("id")) return null;
        return new n(json, null);
    }
}
