package com.bytedance.sdk.component.d.d;

public class d {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String d1669723334343dc(String s) {
        return s;
    }
}
