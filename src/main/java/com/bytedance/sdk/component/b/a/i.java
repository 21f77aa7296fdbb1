package com.bytedance.sdk.component.b.a;

public class i {

    public static class a {

        /** The obfuscator's string decoder: the helper's keys stand here in plain text, so they come back as they are. */
        public static String i$a1669723334330dc(String s) {
            return s;
        }
    }
}
