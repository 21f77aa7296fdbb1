package com.bytedance.sdk.component.f;

public class b_2 {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String b1669723334301dc(String s) {
        return s;
    }
}
