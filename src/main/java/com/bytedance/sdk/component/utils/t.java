package com.bytedance.sdk.component.utils;

public class t {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String t1669723334287dc(String s) {
        return s;
    }
}
