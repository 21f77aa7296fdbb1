/*
 * Records a landing page URL and when this object was made; a() reports the URL with the
 * milliseconds since then, e.g. made at 1000 and called at 4500 gives "duration" 3500.
 */
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A landing page that an ad opened, and since when. */
public class g {

    private final String url;
    private final long start = System.currentTimeMillis();

    public g(String url) {
        this.url = url;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("duration", System.currentTimeMillis() - start);
        } catch (JSONException ignore) {
        }
        return json;
    }
}
