/*
 * Runs the SDK as a host app would: it points the log URL at a MockWebServer, builds one ad and
 * walks it through a plain event, a show, a click, a slot request and a dislike. It prints each
 * request the server got. Every group of report calls is followed by print, which first idles the
 * main looper so posted work reaches the pool, then waits for an exact number of requests.
 */
package com.bytedance.sdk.openadsdk.report;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.core.model.g;
import com.bytedance.sdk.openadsdk.core.model.n;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's part: starts the SDK, points it at a log server (a MockWebServer on localhost that stands in for
 * the ad log and tracking servers), reports an ad's life through AdReportHelper, and prints what the server received.
 * Run it with: mvn -q test -Dtest=ReportExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    private final MockWebServer server = new MockWebServer();

    @Test
    public void reportAnAdsLife() throws Exception {
        // Answers every request with a default 200, so each send counts as a success and no event
        // is kept for resending.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse();
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        m.a(context);
        context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE).edit()
                .putString("log_url", server.url("/log").toString()).commit();
        n ad = b_2.a(new JSONObject().put("id", "ad42").put("log_extra", "campaign=7").put("req_id", "req-1")
                .put("price", "0.25")
                .put("show_url", new JSONArray().put(server.url("/show?ts=[TIMESTAMP]")))
                .put("click_url", new JSONArray().put(server.url("/click"))));

        System.out.println("-- a plain event, then the show");
        AdReportHelper.reportPair(context, ad, "feed", "open");
        AdReportHelper.reportPlayback(context, ad, "feed", null, null);
        // Three requests: the open event, the show event, and the show URL with its timestamp
        // filled.
        print(3);
        System.out.println("-- a click (\"\" is the decoded click label), the next slot request, a dislike");
        AdReportHelper.reportPage(context, "", ad, new g("https://landing.example/page"), "feed", true, null, 0);
        AdReportHelper.reportSlot(new AdSlot.Builder().setCodeId("code-1").build());
        AdReportHelper.saveFilterWords(ad.Y(), Arrays.asList(new FilterWord("1", "Not interested"), new FilterWord("2", "Seen it")));
        // Four requests: the click URL and the click's event, the event for the slot returning to
        // the last shown ad, and the dislike event.
        print(4);
        server.shutdown();
    }

    private void print(int count) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < count; i++) {
            // Waits up to 5 s for each request; show and click URLs print as GET with an empty
            // body, and events as POST with their JSON.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            System.out.println(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
        }
    }
}
