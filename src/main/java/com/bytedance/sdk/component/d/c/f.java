package com.bytedance.sdk.component.d.c;

public class f {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String f1669723334341dc(String s) {
        return s;
    }
}
