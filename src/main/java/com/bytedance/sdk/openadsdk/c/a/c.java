package com.bytedance.sdk.openadsdk.c.a;

import com.bytedance.sdk.component.g.e;
import com.bytedance.sdk.component.g.g;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

/** Sends the SDK's HTTP requests. */
public class c {

    /** GETs each tracking URL on the pool. */
    public static void a(List<String> urls) {
        for (final String url : urls) {
            e.b().execute(new g("track_url") {
                @Override
                public void run() {
                    send(url, null);
                }
            });
        }
    }

    /** POSTs the body as JSON, or GETs when there is none; true when the server answers 2xx. */
    public static boolean send(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
