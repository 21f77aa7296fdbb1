package com.bytedance.sdk.openadsdk.core.e;

import com.bytedance.sdk.component.g.e;
import com.bytedance.sdk.component.g.g;
import com.bytedance.sdk.openadsdk.core.m;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/** Uploads events to the ad log server. */
public class c {

    private static final Queue<JSONObject> failed = new ConcurrentLinkedQueue<JSONObject>();

    /** POSTs the event on the pool; one whose send fails is kept for {@link #c()}. */
    public static void a(final JSONObject event) {
        e.b().execute(new g("log_upload") {
            @Override
            public void run() {
                if (!com.bytedance.sdk.openadsdk.c.a.c.send(m.d().getLogUrl(), event)) {
                    failed.add(event);
                }
            }
        });
    }

    /** Sends the kept events again. */
    public static void c() {
        JSONObject event;
        while ((event = failed.poll()) != null) {
            a(event);
        }
    }
}
