// Stand-in for SafeDK's bridge, which wraps the SDK's JSON parsing: here it only parses.
package com.safedk.android.internal.partials;

import org.json.JSONException;
import org.json.JSONObject;

public class PangleVideoBridge {

    public static JSONObject jsonObjectInit(String json) throws JSONException {
        return new JSONObject(json);
    }
}
