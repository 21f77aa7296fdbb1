package com.bytedance.sdk.openadsdk.report;

import org.json.JSONObject;

/** The receiver of a dynamic ad's result, handed in by the caller. */
public interface f {

    /** Told the details of a matching scene. */
    void a(JSONObject model);

    /** Whether the result is to be reported. */
    boolean a();

    /** The result to report. */
    JSONObject b();
}
