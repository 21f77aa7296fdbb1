/*
 * Creates one shared cached thread pool on the first call to b(); the method is synchronized, so
 * concurrent first callers still get the same pool.
 */
package com.bytedance.sdk.component.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e {

    private static ExecutorService pool;

    /** The SDK's background pool, made once. */
    public static synchronized ExecutorService b() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
}
