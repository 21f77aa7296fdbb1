/*
 * Reports a disliked ad: the chosen words become {id, name} objects under "filter_words", sent as
 * an event with tag "dislike" and the ad id as its value, through one shared instance.
 */
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.report.a_2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports the ads that users dislike. */
public class a {

    private static final a instance = new a();

    public static a a() {
        return instance;
    }

    /** Reports the dislike of an ad, with the reasons given. */
    public void a(String adId, List<FilterWord> words) {
        JSONObject extra = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // A null list still sends the event, with an empty array.
            if (words != null) {
                for (FilterWord word : words) {
                    array.put(new JSONObject().put("id", word.getId()).put("name", word.getName()));
                }
            }
            extra.put("filter_words", array);
        } catch (JSONException ignore) {
        }
        // The listener overload needs the cast because a bare null would be ambiguous among the
        // builder's three a methods; with no listener, the event only goes to upload.
        new a_2.a(System.currentTimeMillis()).b("dislike").f(adId).a(extra).a((com.bytedance.sdk.openadsdk.c.b.a) null);
    }
}
