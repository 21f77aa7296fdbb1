package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.core.model.n;
import com.bytedance.sdk.openadsdk.l.k;

public class i {

    /** Remembers the ad as the last one shown. */
    public static void a(n ad, String tag) {
        k.a(ad.toJson().toString(), tag, System.currentTimeMillis());
    }
}
