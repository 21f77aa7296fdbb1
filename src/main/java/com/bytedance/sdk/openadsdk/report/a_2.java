/*
 * Fluent builder for one ad log event. Each setter stores a field and returns the builder. The
 * final a(listener) call builds the JSON, queues it for upload on the pool and then hands the same
 * object to the optional listener.
 */
package com.bytedance.sdk.openadsdk.report;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    /** Builds one event for the ad log server and sends it. */
    public static class a {

        /**
         * Time supplied by the caller and sent as "timestamp"; the callers shown pass
         * System.currentTimeMillis().
         */
        private final long start;
        private String tag;
        private String label;
        private String category;
        private String rit;
        private String value;
        private String extValue;
        private String reqId;
        private String logExtra;
        private JSONObject adExtraData;

        public a(long start) {
            this.start = start;
        }

        public a b(String tag) {
            this.tag = tag;
            return this;
        }

        public a c(String label) {
            this.label = label;
            return this;
        }

        public a d(String category) {
            this.category = category;
            return this;
        }

        public a e(String rit) {
            this.rit = rit;
            return this;
        }

        public a f(String value) {
            this.value = value;
            return this;
        }

        public a g(String extValue) {
            this.extValue = extValue;
            return this;
        }

        public a h(String reqId) {
            this.reqId = reqId;
            return this;
        }

        /**
         * a is overloaded: a String sets log_extra, a JSONObject sets ad_extra_data, and the
         * listener type sends, so a null argument must be cast to choose one.
         */
        public a a(String logExtra) {
            this.logExtra = logExtra;
            return this;
        }

        public a a(JSONObject adExtraData) {
            this.adExtraData = adExtraData;
            return this;
        }

        /** Sends the event, then tells the listener of it. */
        public void a(com.bytedance.sdk.openadsdk.c.b.a listener) {
            JSONObject event = new JSONObject();
            try {
                event.put("timestamp", start);
                // putOpt skips null values, so unset fields are left out of the event rather than
                // written as null.
                event.putOpt("tag", tag);
                event.putOpt("label", label);
                event.putOpt("category", category);
                event.putOpt("rit", rit);
                event.putOpt("value", value);
                event.putOpt("ext_value", extValue);
                event.putOpt("req_id", reqId);
                event.putOpt("log_extra", logExtra);
                event.putOpt("ad_extra_data", adExtraData);
            } catch (JSONException ignore) {
            }
            // The upload runs on the pool, so the listener is called before the POST finishes and
            // learns nothing of its result. A failed send is kept and retried only when that
            // class's c() is called.
            com.bytedance.sdk.openadsdk.core.e.c.a(event);
            if (listener != null) {
                // The listener gets the very object that the upload task will serialize, not a
                // copy.
                listener.a(event);
            }
        }
    }
}
