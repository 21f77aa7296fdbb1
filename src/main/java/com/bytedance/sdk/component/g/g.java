package com.bytedance.sdk.component.g;

/** A named task of the SDK's pool. */
public abstract class g implements Runnable {

    private final String name;

    public g(String name) {
        this.name = name;
    }
}
