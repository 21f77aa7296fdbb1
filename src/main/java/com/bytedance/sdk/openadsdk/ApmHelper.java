package com.bytedance.sdk.openadsdk;

public class ApmHelper {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String ApmHelper1669723334292dc(String s) {
        return s;
    }
}
