package com.bytedance.sdk.openadsdk.k;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The tracking URLs, with "[TIMESTAMP]" filled with the current milliseconds when withTime holds. */
    public static List<String> a(List<String> urls, boolean withTime) {
        List<String> result = new ArrayList<String>();
        if (urls == null) return result;
        String now = String.valueOf(System.currentTimeMillis());
        for (String url : urls) {
            result.add(withTime ? url.replace("[TIMESTAMP]", now) : url);
        }
        return result;
    }
}
