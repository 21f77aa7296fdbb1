package com.bytedance.sdk.component.adexpress.widget;

public class DynamicUnlockView {

    /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
    public static String DynamicUnlockView1669723334285dc(String s) {
        return s;
    }
}
