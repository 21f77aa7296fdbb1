package com.bytedance.sdk.component.f.c;

public class c {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String c1669723334282dc(String s) {
        return s;
    }
}
