package com.bytedance.sdk.openadsdk.l;

import android.os.SystemClock;

/** Times an ad's load. */
public class x {

    private final long start = SystemClock.elapsedRealtime();

    /** Milliseconds since the load began. */
    public long c() {
        return SystemClock.elapsedRealtime() - start;
    }
}
