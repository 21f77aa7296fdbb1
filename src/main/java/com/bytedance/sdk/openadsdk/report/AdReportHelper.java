/*
 * Static helpers that turn an ad object of type n, plus caller-supplied tags, labels, maps and
 * JSON, into event payloads and pass them to the chained calls on a new a_2.a. Most public methods
 * build a JSONObject, often by copying a map into an inner object and storing that object's string
 * form under one key, then route it through reportBasicWithJson or reportBasic; these add ad.ac()
 * and ad.F() and hand over the start time, tag, label, the ad's Y(), Z() and aZ() values and the
 * payload. Work goes through postTask, so a payload built inside a task is often scheduled a
 * second time by reportBasicWithJson. The class keeps no state of its own. Start times are read
 * from System.currentTimeMillis() before scheduling, and some paths change the caller's JSON or
 * map after the call has returned.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.adexpress.widget.DynamicUnlockView;
import com.bytedance.sdk.component.utils.h;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ApmHelper;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.report.a_2;
import com.bytedance.sdk.openadsdk.c.b.a;
import com.bytedance.sdk.openadsdk.report.f;
import com.bytedance.sdk.openadsdk.report.i;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.f.b.c;
import com.bytedance.sdk.openadsdk.core.j;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.core.model.n;
import com.bytedance.sdk.openadsdk.core.p;
import com.bytedance.sdk.openadsdk.l.k;
import com.bytedance.sdk.openadsdk.l.w;
import com.bytedance.sdk.openadsdk.l.x;
import com.safedk.android.internal.partials.PangleVideoBridge;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportHelper {

    /**
     * Runs the a_2.a chain directly on the calling thread with no postTask, so the caller chooses
     * the thread; it feeds in the ad's Y(), aZ(), ac() and Z() values, the tag through b, the
     * label through c, the payload through a(json) and finally the given event listener. A null ad
     * produces no report.
     */
    public static void reportWithCallback(long startTs, n ad, String tag, String label, JSONObject json, f dynamicResultListener, a eventListener) {
        if (ad == null) {
            return;
        }
        // Each getter is read once here, at call time, so later changes to the ad are not seen by
        // this report.
        new a_2.a(startTs).f(ad.Y()).h(ad.aZ()).e(ad.ac()).a(ad.Z()).b(tag).c(label).a(json).a(eventListener);
    }

    /**
     * Sends the reportNamed payload with a fixed name, so callers need only a context and an ad.
     */
    public static void reportSimple(Context context, n ad) {
        if (ad == null) return;
        reportNamed(context, ad, com.bytedance.sdk.component.f.b_2.b1669723334301dc(""));
    }

    /**
     * Wraps a small params object holding one fixed string and the number 0 inside an outer
     * object, then sends it through reportJsonSafe with a fixed label. If a put throws, the outer
     * object goes out with whatever was added before the failure.
     */
    public static void reportNamed(Context context, n ad, String name) {
        if (ad == null) return;
        JSONObject extra = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.putOpt(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), com.bytedance.sdk.component.f.c.e.e1669723334258dc(""));
            params.putOpt(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), 0);
            extra.putOpt(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), params);
        } catch (Exception ignore) {}
        reportJsonSafe(context, ad, name, com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), extra);
    }

    /**
     * Like reportNamed, but the params object also carries ad.g(), and the duration is stored
     * beside it after the cap. For example, durationMs 900000 is sent as 600000, while 45000 is
     * sent unchanged. The payload is built on the calling thread and scheduled only by
     * reportBasicWithJson.
     */
    public static void reportDuration(Context context, n ad, String tag, long durationMs) {
        if (ad == null) return;
        JSONObject extra = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), com.bytedance.sdk.component.f.b_2.b1669723334301dc(""));
            params.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), 0);
            params.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), ad.g());
            extra.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), params);
            // the duration is capped at 10 minutes
            extra.put(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), Math.min(durationMs, 600000L));
        } catch (Exception ignore) {}
        reportJsonSafe(context, ad, tag, com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), extra);
    }

    /**
     * Builds the payload inside a task, so the ad null check also runs there. The success flag is
     * encoded as 1 for true and 2 for false in an inner object, which is stored as a string next
     * to the raw duration.
     */
    public static void reportFlagAsync(final Context context, final n ad, final String tag, final long duration, final boolean success) {
        postTask(new com.bytedance.sdk.component.g.g(t.t1669723334287dc("")) {
            @Override
            public void run() {
                if (ad == null) return;
                final JSONObject ext_report = new JSONObject();
                final JSONObject models = new JSONObject();
                try {
                    // JSON failures are only logged, and the report still goes out with the keys
                    // written before the failure.
                    ext_report.put(ApmHelper.ApmHelper1669723334292dc(""), success ? 1 : 2);
                    models.put(ApmHelper.ApmHelper1669723334292dc(""), ext_report.toString());
                    models.put(ApmHelper.ApmHelper1669723334292dc(""), duration);
                } catch (Throwable tr) {
                    l.d(tr.toString());
                }
                // The start time is taken inside the task here, not at call time, so any delay
                // from postTask is not counted.
                reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, ApmHelper.ApmHelper1669723334292dc(""), models);
            }
        });
    }

    /**
     * Reports the value of result.c() under a label picked from the tag, but only when context is
     * non-null and m.d().O() returns true. Both checks run inside the task, while the start time
     * is captured before scheduling. The tag and result must be non-null, because both are
     * dereferenced without a check.
     */
    @JProtect
    public static void reportWithResult(final Context context, final n ad, final String tag, final x result) {
        if (ad == null) return;
        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(ApmHelper.ApmHelper1669723334292dc("")) {
            @Override
            public void run() {
                if (context == null) return;
                // When this flag is false the whole report is dropped silently, even though the
                // task has already been scheduled.
                if (!m.d().O()) return;
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(t.t1669723334287dc(""), result.c());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String eventTag;
                // The tag is compared against six constants in order and the first match chooses
                // the event label, so the order of these branches decides which label wins if two
                // constants are equal.
                if (tag.equals(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else if (tag.equals(t.t1669723334287dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else if (tag.equals(t.t1669723334287dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else if (tag.equals(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else if (tag.equals(t.t1669723334287dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else if (tag.equals(t.t1669723334287dc(""))) {
                    eventTag = t.t1669723334287dc("");
                } else {
                    // A tag that matches none of the constants is still reported, with an empty
                    // label instead of being skipped.
                    eventTag = "";
                }
                reportBasicWithJson(start, context, ad, tag, eventTag, jsonObject);
            }
        });
    }

    /**
     * Sends only the tag and the given label string, with no extra payload, through reportBasic.
     */
    public static void reportPair(Context context, n ad, String tag, String string) {
        if (ad == null) return;
        reportBasic(System.currentTimeMillis(), context, ad, tag, string);
    }

    /**
     * Stores cost and rays directly, and stores the info map as a serialized inner object. The map
     * is copied first so the listener can see it, and the report is then scheduled through
     * reportBasicWithJson with sceneToken as its label.
     */
    public static void reportMapWithCallback(Context context, n ad, String tag, String sceneToken,
                                             long cost, int rays, Map<String, Object> info, f dynamicResultListener) {
        if (ad == null) return;
        JSONObject rs = new JSONObject();
        JSONObject model = new JSONObject();
        try {
            rs.put(DynamicUnlockView.DynamicUnlockView1669723334285dc(""), cost);
            rs.put(DynamicUnlockView.DynamicUnlockView1669723334285dc(""), rays);
            if (info != null) {
                for (Map.Entry<String, Object> entry : info.entrySet()) {
                    model.put(entry.getKey(), entry.getValue());
                }
            }

            // The listener is called synchronously on the caller's thread, and only when
            // sceneToken equals one of two constants; for any other token, or a null listener, it
            // is skipped.
            if (DynamicUnlockView.DynamicUnlockView1669723334285dc("").equals(sceneToken) || DynamicUnlockView.DynamicUnlockView1669723334285dc("").equals(sceneToken)) {
                if (dynamicResultListener != null) {
                    dynamicResultListener.a(model);
                }
            }

            // The model is turned into a string only after the listener has run, so entries the
            // listener adds to it are included in the report.
            rs.put(DynamicUnlockView.DynamicUnlockView1669723334285dc(""), model.toString());
        } catch (Throwable throwable) {
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, sceneToken, rs);
    }

    /**
     * Drops the report when context or json is null. Otherwise it sends rays as a number and json
     * in its string form, so later changes to json do not reach the payload.
     */
    public static void reportJsonWithValue(final Context context, final n ad, final String tag, final String sceneToken, final long rays, final JSONObject json) {
        if (ad == null) return;
        if (context == null || json == null) return;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ApmHelper.ApmHelper1669723334292dc(""), rays);
            jsonObject.put(ApmHelper.ApmHelper1669723334292dc(""), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, sceneToken, jsonObject);
    }

    /**
     * Copies paramMap into an inner object and stores its string form under one key. A null map
     * gives an empty inner object, and a put that throws is logged and ends the copying early.
     */
    public static void reportMap(Context context, n ad, String tag, String string, Map<String, Object> paramMap) {
        if (ad == null) return;
        JSONObject mjson = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            if (paramMap != null) {
                for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                    mjson.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), mjson.toString());
        } catch (Throwable throwable) {
            l.d(throwable.toString());
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, string, json);
    }

    /**
     * With a non-null json the payload holds json's string form. With a null json the plain
     * reportBasic path is used, which carries only ad.ac() and ad.F().
     */
    public static void reportJsonOptional(Context context, n ad, String tag, String string, JSONObject json) {
        if (ad == null) return;
        if (json != null) {
            JSONObject models = new JSONObject();
            try {
                models.put(t.t1669723334287dc(""), json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, string, models);
        } else {
            reportBasic(System.currentTimeMillis(), context, ad, tag, string);
        }
        // p.c(ad) runs on the caller's thread after the report has been handed to postTask,
        // whichever branch was taken, and only for one specific label constant.
        if (t.t1669723334287dc("").equals(string)) {
            p.c(ad);
        }
    }

    /**
     * Same shape as reportJsonWithValue but with the two keys written in the opposite order, and
     * any exception is swallowed with no log. Null context or json drops the report.
     */
    public static void reportJsonWithTime(Context context, n ad, String tag, String sceneToken,
                                          JSONObject json, long rays) {
        if (ad == null) return;
        if (context == null || json == null) return;
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), json.toString());
            jsonObject.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), rays);
        } catch (Throwable throwable) {
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, sceneToken, jsonObject);
    }

    /**
     * Builds the richest payload in the class inside a task: serialized map info with ad.g() and
     * ad.f(), ad.ac(), the ad's age in seconds, ad.F(), a scaled price, and for one mode a scaled
     * second value. It then runs the a_2.a chain directly, updates state depending on aC() and
     * ba(), and finally calls core.e.c.c(). A JSONException in the large try block skips the rest
     * of the payload but not the report that follows.
     */
    @JProtect
    public static void reportPlayback(final Context context, final n ad, final String tag,
                                      final Map<String, Object> infoOrNull, final Double infoOrNullOne) {
        if (ad == null) return;
        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(com.bytedance.sdk.component.d.d.d.d1669723334343dc("")) {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    // p.b(ad) runs first, inside the try block, so it runs even if building the
                    // JSON fails later.
                    p.b(ad);
                    json = new JSONObject();
                    final JSONObject infoModel = new JSONObject();
                    if (infoOrNull != null) {
                        for (Map.Entry<String, Object> entry : infoOrNull.entrySet()) {
                            infoModel.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Written after the map entries, so these two ad values replace any map entry
                    // that uses the same key.
                    infoModel.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), ad.g());
                    infoModel.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), ad.f());
                    json.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), infoModel.toString());

                    json.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), ad.ac());
                    // Integer division truncates the current time to whole seconds before the
                    // subtraction. For example, if now is 1000 s and ad.aX() is 990, the age is
                    // 10.0; an aX() later than now gives a negative age, which is clamped to 0.
                    double nowSeconds = System.currentTimeMillis() / 1000L;
                    double adTimestamp = ad.aX();
                    final float f = (float) (nowSeconds - adTimestamp);
                    json.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), f > 0 ? f : 0);
                    json.putOpt(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), ad.F());

                    final String price = ad.s();
                    if (!TextUtils.isEmpty(price)) {
                        try {
                            // Scales the price string to an integer. For example, "1.5" becomes
                            // 150000 and "0.00002" becomes 2. A string that cannot be parsed
                            // writes 0 instead, so the key is still present.
                            final float floatValue = Float.parseFloat(price) * 100000.0F;
                            int roundedValue = Math.round(floatValue);
                            json.put(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), roundedValue);
                        } catch (Throwable e) {
                            json.put(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), 0);
                            e.printStackTrace();
                        }
                    }

                    if (ad.aj() != null) {
                        try {
                            final Object mtempObject = ad.aj().get(com.bytedance.sdk.component.f.d.d.d1669723334307dc(""));
                            // Applies only when the aj() entry parses to exactly 2. A non-numeric
                            // entry throws and is swallowed, leaving the key out.
                            if (mtempObject != null && Integer.parseInt(mtempObject.toString()) == 2) {
                                if (infoOrNullOne != null) {
                                    // A non-null infoOrNullOne takes precedence over the value
                                    // stored in aj(), and both are scaled the same way. For
                                    // example, 0.02 becomes 2000 after Math.round.
                                    json.put(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), Math.round(infoOrNullOne * 100000.0D));
                                } else {
                                    final Object temp = ad.aj().get(com.bytedance.sdk.component.f.d.d.d1669723334307dc(""));
                                    if (temp != null) {
                                        json.put(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), Math.round(Double.parseDouble(temp.toString()) * 100000.0D));
                                    }
                                }
                            }
                        } catch (Throwable ignore) {
                        }
                    }

                    i.a(ad, tag);
                } catch (JSONException e) {}
                // Goes straight to the a_2.a chain instead of reportBasicWithJson, so ad.ac() and
                // ad.F() are present only because they were put above with different keys.
                new a_2.a(start).b(tag).c(com.bytedance.sdk.component.f.b_2.b1669723334301dc("")).f(ad.Y()).a(ad.Z()).a(json).h(ad.aZ()).a((a) null);
                // Runs after the report has been issued. Ads with aC() true skip both branches;
                // otherwise ba() chooses between c.a with a new c.b and updateAdCache.
                if (!ad.aC()) {
                    if (ad.ba()) {
                        c.a(ad.R(), new c.b(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), ad));
                    } else {
                        updateAdCache(ad);
                    }
                }
                // Called on every run of the task, whether or not the JSON was built successfully.
                com.bytedance.sdk.openadsdk.core.e.c.c();
            }
        });
    }

    /**
     * Passes the context, string and time straight to core.d.c.a, with no ad and no payload
     * building.
     */
    public static void reportStringLong(Context context, String string, long time) {
        com.bytedance.sdk.openadsdk.core.d.c.a(context, string, time);
    }

    /**
     * Builds the payload inside a task. When webObject is non-null, its a() object is extended
     * with the boolean flag, the optional int, the map entries and ad.g(), then stored in string
     * form. ad.ac(), the ad's age in seconds and ad.F() are always added. The report is issued
     * directly through a_2.a, and two follow-up calls depend on the label.
     */
    @JProtect
    public static void reportPage(final Context context, final String label, final n ad, final com.bytedance.sdk.openadsdk.core.model.g webObject,
                                  final String tag, final boolean boolenfeetture, final Map<String, Object> infoOrNull, final int infoOrNullOne) {
        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(t.t1669723334287dc("")) {
            @Override
            public void run() {
                if (ad == null) return;
                if (context == null) m.a();
                JSONObject json = new JSONObject();

                try {
                    if (webObject != null) {
                        JSONObject weJson = webObject.a();
                        weJson.put(t.t1669723334287dc(""), boolenfeetture);
                        // Only 1 or 2 are recorded; 0, negative numbers and anything above 2 leave
                        // the key out.
                        if (infoOrNullOne > 0 && infoOrNullOne <= 2) {
                            weJson.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), infoOrNullOne);
                        }
                        // Map entries are put after the flag and the int, so a map key equal to
                        // either replaces it, and ad.g(), put last, replaces any map entry with
                        // its key.
                        if (infoOrNull != null) {
                            for (Map.Entry<String, Object> entry : infoOrNull.entrySet()) {
                                weJson.put(entry.getKey(), entry.getValue());
                            }
                        }
                        weJson.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), ad.g());
                        json.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), weJson.toString());
                    }

                    json.putOpt(t.t1669723334287dc(""), ad.ac());
                    double nowSeconds = System.currentTimeMillis() / 1000L;
                    double adTimestamp = ad.aX();
                    final float f = (float) (nowSeconds - adTimestamp);
                    json.putOpt(t.t1669723334287dc(""), f > 0 ? f : 0);
                    json.putOpt(t.t1669723334287dc(""), ad.F());
                } catch (JSONException ignore) {
                }

                new a_2.a(start).b(tag).c(label).f(ad.Y()).a(ad.Z()).a(json).h(ad.aZ()).a((a) null);

                // Both conditions must hold: j.a(m.a()) must return non-empty text and the label
                // must match one constant. This mirrors updateAdCache but passes ad.S() instead of
                // ad.R().
                if (!TextUtils.isEmpty(j.a(m.a())) && t.t1669723334287dc("").equals(label)) {
                    com.bytedance.sdk.openadsdk.c.a.c.a(com.bytedance.sdk.openadsdk.k.a_2.a(ad.S(), true));
                }

                // p.c(ad) is called for this label even when the branch above was skipped because
                // j.a returned empty text.
                if (t.t1669723334287dc("").equals(label)) {
                    p.c(ad);
                }
            }
        });
    }

    /**
     * The single scheduling point for this class. When w.a() returns true, the task is posted
     * through h.a() and that runnable hands it to the executor from e.b(). Otherwise it runs at
     * once on the calling thread, so nested postTask calls may then run fully inline. A null task
     * is ignored.
     */
    public static void postTask(final com.bytedance.sdk.component.g.g task) {
        if (task == null) return;
        if (w.a()) {
            h.a().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.component.g.e.b().execute(task);
                }
            });
        } else {
            task.run();
        }
    }

    /**
     * Slots carrying a non-empty bid adm are never reported. A null slot still triggers
     * reportString, with an empty code id.
     */
    public static void reportSlot(AdSlot adSlot) {
        String codeId;
        if (adSlot == null) {
            codeId = "";
        } else {
            if (!TextUtils.isEmpty(adSlot.getBidAdm())) return;
            codeId = adSlot.getCodeId();
        }
        reportString(codeId);
    }

    public static void reportNoop(n ad) {
    }

    /**
     * Records the current time inside an inner object stored in string form, and uses m.a() as the
     * context because none is passed in.
     */
    public static void reportStart(n ad, String tag) {
        if (ad == null) return;
        JSONObject model = new JSONObject();
        JSONObject mm = new JSONObject();
        try {
            mm.put(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), System.currentTimeMillis());
            model.put(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), mm.toString());
        } catch (Exception ignore) {}
        reportBasicWithJson(System.currentTimeMillis(), m.a(), ad, tag, com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), model);
    }

    /**
     * Puts the caller's time directly under one key and reports with m.a() as the context and a
     * fixed label.
     */
    public static void reportTimed(n ad, String tag,
                                   long time) {
        if (ad == null) return;
        JSONObject models = new JSONObject();

        try {
            models.put(com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), time);
        } catch (Exception ignore) {
        }
        reportBasicWithJson(System.currentTimeMillis(), m.a(), ad, tag, com.bytedance.sdk.component.f.c.e.e1669723334258dc(""), models);
    }

    /**
     * Builds the payload in a task and reports through reportWithCallback. The caller's tag
     * becomes the label there, while a fixed constant takes the tag position, and no listener is
     * passed. The map is read later on the task thread, so changing it after this call can change
     * the report.
     */
    public static void reportWithParams(n ad, final String tag,
                                        final long time, final Map<String, Object> infoOrNull) {
        if (ad == null) return;

        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(com.bytedance.sdk.component.d.d.d.d1669723334343dc("")) {
            @Override
            public void run() {
                JSONObject message = new JSONObject();
                try {
                    // -1 means no time is reported
                    if (time != -1L) {
                        message.put(com.bytedance.sdk.component.f.d.d.d1669723334307dc(""), time);
                    }
                    JSONObject mm = new JSONObject();
                    if (infoOrNull != null) {
                        for (Map.Entry<String, Object> entry : infoOrNull.entrySet()) {
                            mm.put(entry.getKey(), entry.getValue());
                        }
                    }
                    message.put(com.bytedance.sdk.component.f.d.d.d1669723334307dc(""), mm.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // reportWithCallback does not reschedule, so the report is issued on whatever
                // thread this task runs on.
                reportWithCallback(start, ad, com.bytedance.sdk.component.f.d.d.d1669723334307dc(""), tag, message, null, null);
            }
        });
    }

    /**
     * putOpt skips null values, so a null stringOrNull gives an empty element object, which is
     * still reported.
     */
    public static void reportNamedValue(n ad, String name, String stringOrNull) {
        if (ad == null) return;

        JSONObject jsonObject = new JSONObject();
        JSONObject element = new JSONObject();
        try {
            element.putOpt(ApmHelper.ApmHelper1669723334292dc(""), stringOrNull);
            jsonObject.putOpt(ApmHelper.ApmHelper1669723334292dc(""), element);
        } catch (JSONException ignore) {
        }
        reportBasicWithJson(System.currentTimeMillis(), m.a(), ad, name,
            ApmHelper.ApmHelper1669723334292dc(""), jsonObject);
    }

    /**
     * Changes the caller's infoOrNull in place on the task thread. It parses an embedded string
     * into a model, adds an l.e.d(m.a()) value for most scene tokens, and writes the model and
     * label back. For one scene token it also calls p.c(ad) and records an age. The report then
     * takes category, label, sceneToken, value and extValue, with value and extValue sent as
     * strings.
     */
    @JProtect
    public static void reportVideo(n ad, final String category, final String label, final String sceneToken,
                                   final long value, final long extValue, final JSONObject infoOrNull) {
        if (ad == null) return;
        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(t.t1669723334287dc("")) {
            @Override
            public void run() {
                if (infoOrNull != null) {
                    JSONObject model = new JSONObject();
                    try {
                        // A missing key yields null here rather than an empty string, so the model
                        // stays a new empty object unless the key holds text.
                        String bagExtra = infoOrNull.optString(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""), null);
                        if (bagExtra != null) {
                            model = PangleVideoBridge.jsonObjectInit(bagExtra);
                        }
                        // Skipped for one scene token constant; every other token, null included,
                        // gets the value.
                        if (!com.bytedance.sdk.component.d.c.f.f1669723334341dc("").equals(sceneToken)) {
                            model.put(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""),
                                    com.bytedance.sdk.openadsdk.l.e.d(m.a()).toString());
                        }
                        infoOrNull.put(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""), model.toString());
                        infoOrNull.put(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""), label);

                        // Any JSONException in this block, including a failure to parse the
                        // embedded string above, abandons the remaining changes, but the report
                        // below still goes out.
                        if (com.bytedance.sdk.component.d.c.f.f1669723334341dc("").equals(sceneToken)) {
                            p.c(ad);
                            String timeExtra = infoOrNull.optString
                                    (com.bytedance.sdk.component.d.c.f.f1669723334341dc(""));
                            // The age is computed from a string read out of infoOrNull through
                            // n.s, truncated to whole seconds and clamped at 0. For example, now
                            // 5000 s and a parsed 4990 give 10.0.
                            double nowSeconds = System.currentTimeMillis() / 1000L;
                            double adTimestamp = n.s(timeExtra);
                            final float f = (float) (nowSeconds - adTimestamp);
                            infoOrNull.putOpt(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""),
                                    f > 0 ? f : 0);
                            if (!TextUtils.isEmpty(j.a(m.a()))) {
                                com.bytedance.sdk.openadsdk.c.a.c.a(com.bytedance.sdk.openadsdk.k.a_2.a(ad.S(), true));
                            }
                        }
                    } catch (JSONException ignore) {
                    }
                }

                // A null infoOrNull skips all changes and is passed on as the payload unchanged.
                new a_2.a(start).d(category).b(label).c(sceneToken)
                        .f(String.valueOf(value)).g(String.valueOf(extValue))
                        .a(ad.Z()).a(infoOrNull).h(ad.aZ()).a((a) null);
                // The log call runs only when l.d() returns true and does not affect the report.
                if (l.d()) {
                    l.c(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""), com.bytedance.sdk.component.d.c.f.f1669723334341dc(""));
                }
            }
        });
    }

    /**
     * Removes one key from the caller's map as a side effect and uses it as a numeric field; the
     * rest of the map, together with an l.e.d(context) value, goes in as a serialized inner
     * object. A null or empty map falls back to reportBasic with a fixed label. The start time is
     * taken before the null check.
     */
    @JProtect
    public static void reportMapOnly(n ad, final String name, final Map<String, Object> infoOrNull) {
        final long start = System.currentTimeMillis();
        if (ad == null) return;
        postTask(new com.bytedance.sdk.component.g.g(DynamicUnlockView.DynamicUnlockView1669723334285dc("")) {
            @Override
            public void run() {
                final Context context = m.a();
                JSONObject message = new JSONObject();
                // The map is checked on the task thread, so entries added after the call but
                // before the task runs are still counted.
                if (infoOrNull == null || infoOrNull.size() <= 0) {
                    reportBasic(start, context, ad, name, com.bytedance.sdk.component.f.d.d.d1669723334307dc(""));
                    return;
                }

                try {
                    JSONObject models = new JSONObject();
                    models.put(com.bytedance.sdk.component.d.c.f.f1669723334341dc(""),
                            com.bytedance.sdk.openadsdk.l.e.d(context).toString());
                    // remove changes the caller's map, so the key is gone after the report even if
                    // a later put fails.
                    final Object object = infoOrNull.remove(t.t1669723334287dc(""));
                    for (Map.Entry<String, Object> entry : infoOrNull.entrySet()) {
                        models.put(entry.getKey(), entry.getValue());
                    }
                    // Only a Long is kept. For example, Integer 5 or the String "5" records 0, and
                    // so does a map without the key.
                    if (object instanceof Long) {
                        message.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), object);
                    } else {
                        message.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), 0);
                    }
                    message.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), models.toString());
                } catch (Exception ignore) {}
                reportBasicWithJson(start, context, ad, name, com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), message);
            }
        });
    }

    /**
     * Scheduled in a task that reads a stored timestamp from k.c(). If that time is more than
     * 600000 ms old, or lies in the future, it calls k.d() and reports nothing. Otherwise it
     * rebuilds an ad from k.a() through b_2.a and reports the code id and the elapsed ms with
     * k.b() as the tag. Every exception is swallowed.
     */
    public static void reportString(final String codeId) {
        final long startTs = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(ApmHelper.ApmHelper1669723334292dc("")) {
            @Override
            public void run() {
                try {
                    final JSONObject message = new JSONObject();
                    JSONObject model = new JSONObject();
                    model.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), codeId);
                    message.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), model.toString());
                    final long lastTime = k.c();
                    final long diffTs = System.currentTimeMillis() - lastTime;
                    // only report when the recorded time lies within the past 10 minutes
                    if (diffTs > 600000 || diffTs < 0) {
                        // A negative difference means the stored time is later than now; it is
                        // handled the same as an expired one. For example, lastTime 3 s in the
                        // future gives diffTs -3000 and clears the record.
                        k.d();
                        return;
                    }
                    message.put(t.t1669723334287dc(""), diffTs);
                    // The ad comes from stored JSON, not from a caller, so a null result from
                    // b_2.a silently ends the report.
                    JSONObject adObj = PangleVideoBridge.jsonObjectInit(k.a());
                    n ad = b_2.a(adObj);
                    if (ad == null) return;
                    reportWithCallback(startTs, ad, k.b(), t.t1669723334287dc(""), message, null, null);
                } catch (Throwable ignored) {}
            }
        });
    }

    /**
     * Reports s1 and, when present, the string form of resultReceiverOrNull.b(). Everything is
     * skipped unless the ad and the receiver are non-null and receiver.a() returns true, a check
     * made on the caller's thread before scheduling. b() is read later, on the task thread.
     */
    @JProtect
    public static void reportCallback(final String s1, final n ad,
                                      final String tag, final f resultReceiverOrNull) {
        if (ad == null || resultReceiverOrNull == null || !resultReceiverOrNull.a()) return;
        final long start = System.currentTimeMillis();
        postTask(new com.bytedance.sdk.component.g.g(com.bytedance.sdk.component.d.d.d.d1669723334343dc("")) {
            @Override
            public void run() {
                JSONObject message = new JSONObject();
                try {
                    message.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), s1);
                    if (resultReceiverOrNull.b() != null) {
                        message.put(com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), resultReceiverOrNull.b().toString());
                    }
                } catch (Throwable ignore) {}
                reportBasicWithJson(start, m.a(), ad, tag, com.bytedance.sdk.component.f.b_2.b1669723334301dc(""), message);
            }
        });
    }

    /**
     * Passes the ad id and filter words straight to dislike.a.a().a, without copying the list or
     * checking for null.
     */
    public static void saveFilterWords(String adid, List<FilterWord> filterWords) {
        com.bytedance.sdk.openadsdk.dislike.a.a().a(adid, filterWords);
    }

    /**
     * The base path for reports without a payload: inside a task it builds a small object with
     * ad.ac() and ad.F(), both skipped when null because of putOpt, and feeds it to the a_2.a
     * chain with the given start time, tag and label.
     */
    @JProtect
    private static void reportBasic(final long start, final Context context, final n ad, final String tag,
                                    final String label) {
        if (ad == null) return;
        postTask(new com.bytedance.sdk.component.g.g(t.t1669723334287dc("")) {
            @Override
            public void run() {
                JSONObject msg = new JSONObject();
                try {
                    msg.putOpt(t.t1669723334287dc(""), ad.ac());
                    msg.putOpt(t.t1669723334287dc(""), ad.F());
                } catch (JSONException ignore) {
                }
                new a_2.a(start).b(tag).c(label).f(ad.Y()).a(ad.Z()).a(msg).h(ad.aZ()).a((a) null);
            }
        });
    }

    /**
     * The base path for reports with a payload. Inside a task it adds ad.ac() and ad.F() to the
     * caller's json itself, not to a copy, so the caller sees those keys afterwards. It then
     * issues the a_2.a chain with the given start time.
     */
    @JProtect
    private static void reportBasicWithJson(final long start, final Context context, final n ad, final String tag,
                                            final String label, final JSONObject json) {
        if (ad == null) return;
        postTask(new com.bytedance.sdk.component.g.g(com.bytedance.sdk.component.d.d.d.d1669723334343dc("")) {
            @Override
            public void run() {
                try {
                    // Because this runs later on the task thread, a caller that keeps changing its
                    // json after the call can race with these puts.
                    if (json != null) {
                        json.putOpt(DynamicUnlockView.DynamicUnlockView1669723334285dc(""), ad.ac());
                        json.putOpt(DynamicUnlockView.DynamicUnlockView1669723334285dc(""), ad.F());
                    } else {
                        // A null payload is only logged and then still reported, with null passed
                        // to a(json).
                        l.c(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""));
                    }
                } catch (JSONException ignore) {
                }
                new a_2.a(start).b(tag).c(label).f(ad.Y()).a(ad.Z()).a(json).h(ad.aZ()).a((a) null);
            }
        });
    }

    /**
     * The ad null check runs inside the task. ad.x() is dereferenced without a check, so a null
     * x() throws, is caught and logged, and leaves the payload empty but still reported.
     */
    public static void reportAdType(final Context context, final n ad, final String tag) {
        postTask(new com.bytedance.sdk.component.g.g(t.t1669723334287dc("")) {
            @Override
            public void run() {
                if (ad == null) return;
                final JSONObject jsonObject = new JSONObject();
                final JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put(ApmHelper.ApmHelper1669723334292dc(""), ad.x().getNativeAdType());
                    dataObj.put(ApmHelper.ApmHelper1669723334292dc(""), ad.g());
                    jsonObject.put(ApmHelper.ApmHelper1669723334292dc(""), dataObj.toString());
                } catch (Throwable tr) {
                    l.d(tr.toString());
                }
                reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, ApmHelper.ApmHelper1669723334292dc(""), jsonObject);
            }
        });
    }

    /**
     * Equivalent to reportPair: sends name as the tag and tag as the label, with no payload.
     */
    public static void reportPlain(Context context, n ad, String name, String tag) {
        if (ad == null) return;
        reportBasic(System.currentTimeMillis(), context, ad, name, tag);
    }

    /**
     * Unlike the map wrappers, json is nested as a live object rather than a string, so later
     * changes to it can still show up when the task serializes the payload. A null json leaves
     * that key out.
     */
    public static void reportJsonWithLong(Context context, n ad, String tag, String label, long value,
                                          JSONObject json) {
        if (ad == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(t.t1669723334287dc(""), value);
            if (json != null) jsonObject.putOpt(t.t1669723334287dc(""), json);
        } catch (Exception ignore) {
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, label, jsonObject);
    }

    /**
     * Copies the map into an inner object and stores its string form. The method name suggests
     * asynchrony, but only the scheduling inside reportBasicWithJson is deferred; the copying
     * happens on the caller's thread.
     */
    public static void reportMapAsync(Context context, n ad, String name, String tag, Map<String, Object> infoOrNull) {
        if (ad == null) return;
        JSONObject extra = new JSONObject();
        JSONObject extraOuter = new JSONObject();
        try {
            if (infoOrNull != null) {
                for (Map.Entry<String, Object> entry : infoOrNull.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            extraOuter.put(com.bytedance.sdk.component.b.a.i.a.i$a1669723334330dc(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, name, tag, extraOuter);
    }

    /**
     * A null json still sends a report whose payload is an empty object, which later gains ad.ac()
     * and ad.F().
     */
    public static void reportJsonAsync(Context context, n ad, String name, String label, JSONObject json) {
        if (ad == null) return;
        JSONObject jsonObject = new JSONObject();
        if (json != null) {
            try {
                jsonObject.put(com.bytedance.sdk.component.f.c.c.c1669723334282dc(""), json.toString());
            } catch (Exception ignore) {
            }
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, name, label, jsonObject);
    }

    /**
     * ad must be non-null, since ad.R() is called without a check. Nothing happens when j.a(m.a())
     * returns empty text.
     */
    public static void updateAdCache(n ad) {
        if (!TextUtils.isEmpty(j.a(m.a()))) {
            com.bytedance.sdk.openadsdk.c.a.c.a(com.bytedance.sdk.openadsdk.k.a_2.a(ad.R(), true));
        }
    }

    /**
     * Passes -1 so reportWithParams leaves out the time field.
     */
    public static void reportMapWithoutTime(n ad, String str, Map<String, Object> paramMap) {
        if (ad == null) return;
        reportWithParams(ad, str, -1L, paramMap);
    }

    /**
     * Copies the map into an inner object and stores its string form under its own key. A null map
     * gives an empty inner object, and a put that throws is printed and ends the copying early.
     */
    public static void reportMapTagged(Context context, n ad, String tag, String str, Map<String, Object> map) {
        if (ad == null) return;
        JSONObject extra = new JSONObject();
        JSONObject paramOuter = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            paramOuter.put(com.bytedance.sdk.component.f.d.d.d1669723334307dc(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, str, paramOuter);
    }

    /**
     * Never passes null on: a null model becomes a new empty object, while a non-null model is
     * passed through as is and then changed by reportBasicWithJson.
     */
    @JProtect
    public static void reportJsonSafe(final Context context, final n ad, final String tag, final String label, JSONObject model) {
        if (ad == null) return;
        JSONObject json = model != null ? model : new JSONObject();
        reportBasicWithJson(System.currentTimeMillis(), context, ad, tag, label, json);
    }

    /**
     * Copies the map into a stats object stored as a string, and swallows any exception with no
     * output, so a bad value leaves the key missing without a trace.
     */
    public static void reportMapQuiet(final Context context, final n ad, final String name, String str, Map<String, Object> map) {
        if (ad == null) return;
        JSONObject json = new JSONObject();
        try {
            JSONObject stats = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    stats.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(com.bytedance.sdk.component.f.c.c.c1669723334282dc(""), stats.toString());
        } catch (Exception ignore) {
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, name, str, json);
    }

    /**
     * Same shape as reportMap and reportMapTagged, but uses its own key for the serialized map and
     * prints JSONExceptions.
     */
    public static void reportMapLogged(Context context, n ad, String name, String tag, Map<String, Object> paramMap) {
        if (ad == null) return;
        JSONObject param = new JSONObject();
        JSONObject paramModel = new JSONObject();
        try {
            if (paramMap != null) {
                for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                    param.put(entry.getKey(), entry.getValue());
                }
            }
            paramModel.put(com.bytedance.sdk.component.d.d.d.d1669723334343dc(""), param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportBasicWithJson(System.currentTimeMillis(), context, ad, name, tag, paramModel);
    }
}
