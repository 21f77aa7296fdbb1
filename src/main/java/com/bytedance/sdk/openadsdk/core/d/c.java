package com.bytedance.sdk.openadsdk.core.d;

import android.content.Context;

import com.bytedance.sdk.openadsdk.report.a_2;

public class c {

    /** Reports an SDK timing, with the network it was taken on. */
    public static void a(Context context, String name, long time) {
        new a_2.a(System.currentTimeMillis()).b(name).f(String.valueOf(time))
                .a(com.bytedance.sdk.openadsdk.l.e.d(context)).a((com.bytedance.sdk.openadsdk.c.b.a) null);
    }
}
