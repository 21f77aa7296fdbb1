/*
 * Drives AdReportHelper's report methods against a MockWebServer that stands in for both the log
 * server and the ads' tracking URLs, then reads back what reached it. Each test builds an ad from
 * JSON with ad() and calls a report method. It then idles Robolectric's main looper so posted work
 * runs, and collects requests until the server has been quiet for a second. Log events arrive as
 * JSON POST bodies on /log, and show and click URLs arrive as plain requests on their own paths.
 * The SDK's context and its log_url preference are set in startSdk, and stopSdk and settings()
 * edits change that shared state during a test.
 */
package com.bytedance.sdk.openadsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.core.model.g;
import com.bytedance.sdk.openadsdk.core.model.n;
import com.bytedance.sdk.openadsdk.l.k;
import com.bytedance.sdk.openadsdk.l.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdReportHelperTest {

    /**
     * Matches a show URL after its [TIMESTAMP] was filled by a_2.a with the current milliseconds,
     * a 13-digit number for present-day epoch time.
     */
    private static final String SHOW_URL = "/show\\?t=\\d{13}";

    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void startSdk() throws Exception {
        QueueDispatcher dispatcher = new QueueDispatcher();
        // With an empty queue this dispatcher answers at once with this default 200 response
        // instead of waiting, so only responses a test enqueues, like the 500 in
        // sendsAFailedEventAgainAfterTheNextShow, differ.
        dispatcher.setFailFast(new MockResponse());
        server.setDispatcher(dispatcher);
        server.start();
        context = RuntimeEnvironment.getApplication();
        // Hands the SDK its context; without one, h and k read their preferences as absent, which
        // stopSdk relies on.
        m.a(context);
        // h.getLogUrl reads this key on every send, so each event POST goes to the server's /log
        // path; commit writes it before the test body runs.
        settings().putString("log_url", server.url("/log").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void reportsAnAdEvent() throws Exception {
        // Expects the tag and label as given, the ad's id as value, its log_extra and req_id
        // copied in, and the map arriving as its JSON text inside ad_extra_data.
        AdReportHelper.reportMap(context, ad(), "feed", "open", Collections.<String, Object>singletonMap("k", "v"));
        JSONObject event = onlyEvent();
        assertEquals("feed", event.getString("tag"));
        assertEquals("open", event.getString("label"));
        assertEquals("ad1", event.getString("value"));
        assertEquals("extra1", event.getString("log_extra"));
        assertEquals("req1", event.getString("req_id"));
        assertEquals("{\"k\":\"v\"}", event.getJSONObject("ad_extra_data").getString(""));
    }

    @Test
    public void eventRules() throws Exception {
        // Each call gets a null ad, or a null map where one is needed, and the test expects none
        // of them to send anything.
        AdReportHelper.reportPair(context, null, "feed", "open");
        AdReportHelper.reportMap(context, null, "feed", "open", null);
        AdReportHelper.reportPlayback(context, null, "feed", null, null);
        AdReportHelper.reportPage(context, "", null, null, "feed", false, null, 0);
        AdReportHelper.reportMapOnly(null, "feed", null);
        assertTrue(received().isEmpty());

        // Worked case: a duration of 900000 goes in and the test expects the event to carry
        // 600000, not the value passed.
        AdReportHelper.reportDuration(context, ad(), "feed", 900000);
        assertEquals(600000, onlyEvent().getJSONObject("ad_extra_data").getLong(""));

        // an empty map sends the plain form, whose details are the ad's rit and creative id only
        AdReportHelper.reportMapOnly(ad(), "feed", new HashMap<String, Object>());
        assertEquals(0, onlyEvent().getJSONObject("ad_extra_data").length());
    }

    @Test
    public void reportsAShow() throws Exception {
        // The ad carries a price of "1.5"; the expected 150000 equals 1.5 × 100000.
        AdReportHelper.reportPlayback(context, ad("price", "1.5"), "feed", null, null);
        List<RecordedRequest> requests = received();
        JSONObject event = events(requests).get(0);
        assertEquals("feed", event.getString("tag"));
        assertEquals("ad1", event.getString("value"));
        assertEquals(150000, event.getJSONObject("ad_extra_data").getInt(""));
        assertEquals("/log", paths(requests).get(0));
        // Paths are sorted, so "/log" precedes "/show..."; the show URL is checked by pattern
        // because its timestamp changes on every run.
        assertTrue(paths(requests).get(1).matches(SHOW_URL));
    }

    @Test
    public void showUrlRules() throws Exception {
        // A preview ad still logs its show event but sends no show URL.
        AdReportHelper.reportPlayback(context, ad("is_preview", true), "feed", null, null);
        assertEquals(Collections.singletonList("/log"), paths(received()));

        // With the context cleared, h.getLogUrl reads an empty URL, new URL throws, and send
        // returns false, so events land in core.e.c's failed queue.
        stopSdk();
        // Without a context this ad's show URL is not sent, unlike in
        // sendsShowUrlsOnceTheSdkHasADeviceId where the SDK runs.
        AdReportHelper.updateAdCache(ad());
        assertTrue(received().isEmpty());
        // An ad with must_track set still gets its show URL sent without a context, while its log
        // event fails and is kept.
        AdReportHelper.reportPlayback(context, ad("must_track", true), "feed", null, null);
        assertTrue(paths(received()).get(0).matches(SHOW_URL));
        // the show event failed without a log server: it goes out once the SDK runs
        m.a(context);
        // Once the context is back the log URL is readable again, and c() resends each kept event,
        // so exactly one arrives.
        com.bytedance.sdk.openadsdk.core.e.c.c();
        assertEquals(1, events(received()).size());
    }

    @Test
    public void sendsAFailedEventAgainAfterTheNextShow() throws Exception {
        // Queued ahead of the fail-fast default, so only the first request, the open event's POST,
        // gets a 500; send returns false and the event is kept.
        server.enqueue(new MockResponse().setResponseCode(500));
        AdReportHelper.reportPair(context, ad(), "failed", "open");
        assertEquals(1, received().size());
        // The test expects the next show to send the kept event again alongside its own; tags are
        // sorted so the check does not depend on arrival order.
        AdReportHelper.reportPlayback(context, ad(), "feed", null, null);
        List<String> tags = new ArrayList<String>();
        for (JSONObject event : events(received())) {
            tags.add(event.getString("tag"));
        }
        Collections.sort(tags);
        assertEquals(Arrays.asList("failed", "feed"), tags);
    }

    @Test
    public void reportsAClick() throws Exception {
        // With the label "" the click sends the ad's click URL and a log event whose label stays
        // as given.
        AdReportHelper.reportPage(context, "", ad(), new g("https://landing"), "feed", true, null, 0);
        List<RecordedRequest> requests = received();
        assertEquals("", events(requests).get(0).getString("label"));
        assertEquals(Arrays.asList("/click", "/log"), paths(requests));

        // Any other label, here "open", sends only the log event and no click URL.
        AdReportHelper.reportPage(context, "open", ad(), new g("https://landing"), "feed", true, null, 0);
        assertEquals(Collections.singletonList("/log"), paths(received()));
    }

    @Test
    public void reportsALoadTimeWhileTheSettingsAllowIt() throws Exception {
        // h.O() reads report_load_duration on each call, so flipping it between calls changes
        // whether the load time is sent.
        settings().putBoolean("report_load_duration", false).commit();
        AdReportHelper.reportWithResult(context, ad(), "feed", new x());
        assertTrue(received().isEmpty());

        settings().putBoolean("report_load_duration", true).commit();
        AdReportHelper.reportWithResult(context, ad(), "feed", new x());
        assertEquals("feed", onlyEvent().getString("tag"));
    }

    @Test
    public void reportsToAResultReceiver() throws Exception {
        final List<JSONObject> told = new ArrayList<JSONObject>();
        final boolean[] wanted = {false};
        f receiver = new f() {
            public void a(JSONObject model) {
                told.add(model);
            }

            public boolean a() {
                return wanted[0];
            }

            public JSONObject b() {
                return told.isEmpty() ? null : told.get(0);
            }
        };
        // While the receiver's a() returns false, nothing is reported.
        AdReportHelper.reportCallback("result", ad(), "feed", receiver);
        assertTrue(received().isEmpty());

        // With the label "" the map is told to the receiver and an event is sent; the second call,
        // labelled "other", only sends its event, hence two requests and one told model.
        AdReportHelper.reportMapWithCallback(context, ad(), "feed", "", 1, 2,
                Collections.<String, Object>singletonMap("k", "v"), receiver);
        AdReportHelper.reportMapWithCallback(context, ad(), "feed", "other", 1, 2,
                Collections.<String, Object>singletonMap("k", "w"), receiver);
        assertEquals(2, received().size());
        assertEquals(1, told.size());
        assertEquals("v", told.get(0).getString("k"));

        wanted[0] = true;
        // Now a() is true, so the result from b(), the model told earlier, is sent as its JSON
        // text inside ad_extra_data.
        AdReportHelper.reportCallback("result", ad(), "feed", receiver);
        assertEquals("{\"k\":\"v\"}", onlyEvent().getJSONObject("ad_extra_data").getString(""));
    }

    @Test
    public void reportsTheReturnAfterAShow() throws Exception {
        AdReportHelper.reportPlayback(context, ad(), "feed", null, null);
        // Drains the show's requests so that only the slot's event is counted next.
        received();
        // A slot request without bid markup is expected to send one event carrying the last shown
        // ad's tag and id.
        AdReportHelper.reportSlot(new AdSlot.Builder().setCodeId("code1").build());
        JSONObject event = onlyEvent();
        assertEquals("feed", event.getString("tag"));
        assertEquals("ad1", event.getString("value"));
    }

    @Test
    public void returnRules() throws Exception {
        AdReportHelper.reportPlayback(context, ad(), "feed", null, null);
        received();
        // A slot with bid markup sends nothing.
        AdReportHelper.reportSlot(new AdSlot.Builder().setCodeId("code1").withBid("adm").build());
        assertTrue(received().isEmpty());

        // Backdates the last show by 600001 ms, one past 600000; the test expects such an old
        // record to send nothing and to be forgotten, so k.c() reads 0 afterwards.
        k.a(ad().toJson().toString(), "feed", System.currentTimeMillis() - 600001);
        AdReportHelper.reportSlot(null);
        assertTrue(received().isEmpty());
        assertEquals(0, k.c());
    }

    @Test
    public void reportsADislike() throws Exception {
        // The words are expected as a JSON array of id and name objects, in the given order, under
        // filter_words, with tag dislike and the passed ad id as value.
        AdReportHelper.saveFilterWords("ad1", Arrays.asList(new FilterWord("1", "boring"), new FilterWord("2", "seen")));
        JSONObject event = onlyEvent();
        assertEquals("dislike", event.getString("tag"));
        assertEquals("ad1", event.getString("value"));
        assertEquals("[{\"id\":\"1\",\"name\":\"boring\"},{\"id\":\"2\",\"name\":\"seen\"}]",
                event.getJSONObject("ad_extra_data").getString("filter_words"));
    }

    @Test
    public void reportsAnSdkTiming() throws Exception {
        AdReportHelper.reportStringLong(context, "init", 120);
        JSONObject event = onlyEvent();
        assertEquals("init", event.getString("tag"));
        assertEquals("120", event.getString("value"));
        // Here ad_extra_data is a JSON string rather than an object, holding the network that
        // l.e.d reads from the context.
        assertEquals("{\"network\":\"mobile\"}", event.getString("ad_extra_data"));
    }

    @Test
    public void sendsShowUrlsOnceTheSdkHasADeviceId() throws Exception {
        AdReportHelper.updateAdCache(ad());
        assertTrue(paths(received()).get(0).matches(SHOW_URL));
    }

    @Test
    public void runsReportWorkOnThePoolFromTheMainThreadAndAtOnceElsewhere() throws Exception {
        // A CopyOnWriteArrayList because a pool thread adds to it while the test thread reads it.
        final List<Thread> ran = new CopyOnWriteArrayList<Thread>();
        final CountDownLatch done = new CountDownLatch(1);
        final com.bytedance.sdk.component.g.g task = new com.bytedance.sdk.component.g.g("task") {
            public void run() {
                ran.add(Thread.currentThread());
                done.countDown();
            }
        };
        // The test thread is Robolectric's main thread, so the task is only posted and has not run
        // yet.
        AdReportHelper.postTask(task);
        assertTrue(ran.isEmpty());
        // Idling the main looper lets the posted work hand the task to the pool, where it runs on
        // another thread; the latch waits up to 5 s for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran.get(0));

        // Off the main thread the task runs at once on the calling thread, so after join that
        // thread is the second entry.
        Thread other = new Thread(new Runnable() {
            public void run() {
                AdReportHelper.postTask(task);
            }
        });
        other.start();
        other.join();
        assertSame(other, ran.get(1));
    }

    /**
     * Nulls m's static context field by reflection, the state m.a(context) sets, so code reading
     * the context sees the SDK as not started.
     */
    private static void stopSdk() throws Exception {
        Field context = m.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    private SharedPreferences.Editor settings() {
        return context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE).edit();
    }

    private n ad() throws Exception {
        // JSONObject.put with a null value removes the key, so the plain ad has no rit, only id,
        // log_extra, req_id and the two URL lists.
        return ad("rit", null);
    }

    private n ad(String key, Object value) throws Exception {
        // b_2.a returns null without an id; the show URL keeps its [TIMESTAMP] placeholder to be
        // filled when sent, and both URLs point at the mock server.
        return b_2.a(new JSONObject().put(key, value).put("id", "ad1").put("log_extra", "extra1").put("req_id", "req1")
                .put("show_url", new JSONArray().put(server.url("/show?t=[TIMESTAMP]")))
                .put("click_url", new JSONArray().put(server.url("/click"))));
    }

    /** What the servers received once the main thread's work ran, until they fall quiet. */
    private List<RecordedRequest> received() throws Exception {
        // Runs work posted to the main looper first, since report calls made from the main thread
        // only post it.
        shadowOf(Looper.getMainLooper()).idle();
        List<RecordedRequest> requests = new ArrayList<RecordedRequest>();
        // Stops after a full second with no request, so each call waits at least that long, and a
        // request arriving later goes uncounted.
        for (RecordedRequest request; (request = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            requests.add(request);
        }
        return requests;
    }

    /**
     * Only /log requests carry event JSON; tracking URL requests have no body and are skipped.
     */
    private static List<JSONObject> events(List<RecordedRequest> requests) throws Exception {
        List<JSONObject> events = new ArrayList<JSONObject>();
        for (RecordedRequest request : requests) {
            if (request.getPath().equals("/log")) {
                events.add(new JSONObject(request.getBody().readUtf8()));
            }
        }
        return events;
    }

    private static List<String> paths(List<RecordedRequest> requests) {
        List<String> paths = new ArrayList<String>();
        for (RecordedRequest request : requests) {
            paths.add(request.getPath());
        }
        // Sorting makes comparisons independent of arrival order; "/click" sorts before "/log",
        // and "/log" before "/show...".
        Collections.sort(paths);
        return paths;
    }

    /**
     * Fails unless exactly one request arrived and parses that one's body as the event, so it
     * takes the request to be a /log POST.
     */
    private JSONObject onlyEvent() throws Exception {
        List<RecordedRequest> requests = received();
        assertEquals(1, requests.size());
        return new JSONObject(requests.get(0).getBody().readUtf8());
    }
}
