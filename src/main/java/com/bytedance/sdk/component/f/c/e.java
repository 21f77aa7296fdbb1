package com.bytedance.sdk.component.f.c;

public class e {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String e1669723334258dc(String s) {
        return s;
    }
}
