package com.bytedance.sdk.openadsdk.core.f.b;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.model.n;

import java.util.List;

/** Sends the tracking URLs of ads that must be tracked, device id or not. */
public class c {

    public static void a(List<String> urls, b task) {
        if (!task.ad.ba()) return;
        com.bytedance.sdk.openadsdk.c.a.c.a(com.bytedance.sdk.openadsdk.k.a_2.a(urls, true));
        l.c(task.label, task.ad.Y());
    }

    public static class b {

        private final String label;
        private final n ad;

        public b(String label, n ad) {
            this.label = label;
            this.ad = ad;
        }
    }
}
