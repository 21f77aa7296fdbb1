package com.bytedance.sdk.openadsdk.c.b;

import org.json.JSONObject;

/** Told each event built for it, handed in by the caller. */
public interface a {

    void a(JSONObject event);
}
