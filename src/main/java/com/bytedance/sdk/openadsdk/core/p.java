/*
 * Keeps in-memory counts of shows (b) and clicks (c) per ad id for the life of the process; an
 * id's first event sets its count to 1.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.n;

import java.util.HashMap;
import java.util.Map;

/** Counts the shows and clicks of each ad, by its id. */
public class p {

    private static final Map<String, Integer> shows = new HashMap<String, Integer>();
    private static final Map<String, Integer> clicks = new HashMap<String, Integer>();

    public static void b(n ad) {
        count(shows, ad);
    }

    public static void c(n ad) {
        count(clicks, ad);
    }

    private static void count(Map<String, Integer> counts, n ad) {
        // Locking the map makes the read and the increment one step, so two threads counting the
        // same id both land. HashMap allows a null key, so every ad without an id shares one
        // count.
        synchronized (counts) {
            Integer count = counts.get(ad.Y());
            counts.put(ad.Y(), count == null ? 1 : count + 1);
        }
    }
}
