/*
 * Wraps an ad server's JSON object, and each getter reads its key on every call. Strings come back
 * null when the key is absent, numbers and booleans 0 or false, and lists and maps null when the
 * array or object is missing. The slot is whatever the caller passed and may be null.
 */
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** An ad, backed by its JSON from the ad server. */
public class n {

    private final JSONObject json;
    private final AdSlot slot;

    public n(JSONObject json, AdSlot slot) {
        this.json = json;
        this.slot = slot;
    }

    /** The seconds in a string as a number, 0 when it holds none. */
    public static long s(String seconds) {
        // Long.parseLong accepts only an optionally signed decimal integer: "30" gives 30, while
        // "1.5", "" or null throw NumberFormatException and give 0.
        try {
            return Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the backing object itself, so any change to it changes what every getter reads
     * afterwards.
     */
    public JSONObject toJson() {
        return json;
    }

    public AdSlot x() {
        return slot;
    }

    public String Y() {
        return json.optString("id", null);
    }

    public String Z() {
        return json.optString("log_extra", null);
    }

    public String aZ() {
        return json.optString("req_id", null);
    }

    public String ac() {
        return json.optString("rit", null);
    }

    public String F() {
        return json.optString("creative_id", null);
    }

    public String s() {
        return json.optString("price", null);
    }

    public int g() {
        return json.optInt("interaction_type");
    }

    public int f() {
        return json.optInt("image_mode");
    }

    public long aX() {
        return json.optLong("create_time");
    }

    public boolean aC() {
        return json.optBoolean("is_preview");
    }

    public boolean ba() {
        return json.optBoolean("must_track");
    }

    public List<String> R() {
        return urls("show_url");
    }

    public List<String> S() {
        return urls("click_url");
    }

    public Map<String, Object> aj() {
        JSONObject ext = json.optJSONObject("media_ext");
        if (ext == null) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        // Values are copied as org.json holds them, so nested objects stay JSONObject or JSONArray
        // and are not turned into maps.
        for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, ext.opt(key));
        }
        return map;
    }

    private List<String> urls(String key) {
        JSONArray array = json.optJSONArray(key);
        // A missing array gives null, not an empty list, so callers must check before iterating;
        // entries keep the array's order.
        if (array == null) return null;
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            urls.add(array.optString(i));
        }
        return urls;
    }
}
