/*
 * Sends pay requests over HTTPS on a worker thread: a bean as its JSON body, or identity in
 * headers. The answer is parsed with the given Type and handed to the callback on the main
 * thread; a failure of any kind (no answer, an HTTP error, an unreadable body) reaches onFail.
 */
package com.common.pay;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every public method ends in send; the shared cached pool adds a thread for each concurrent
 * request and reuses idle ones.
 */
public class PayNetClient {
    private static final String TAG = "PayModule-PayNetClient";
    /**
     * The timeout applies separately to connecting and to each read, so one request can take
     * longer than 15 s in total.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public static <T> void post(Object in, String baseUrl, String path, Type type, PayNetCallback<T> callback) {
        // The bean is turned into JSON by Gson, which by default leaves null fields out of the
        // body.
        send("POST", baseUrl + path, Collections.emptyMap(), new Gson().toJson(in), type, callback);
    }

    public static <T> void postTestDevice(Object in, String baseUrl, String path, Type type, PayNetCallback<T> callback) {
        post(in, baseUrl, path, type, callback);
    }

    /**
     * The api version goes in the query under versionName, e.g. ?apiVer=2.2.
     */
    public static <T> void postWithApiVersion(Object in, String baseUrl, String path, Type type, String version, String versionName, PayNetCallback<T> callback) {
        // path must not carry a query of its own, because "?" is always appended; neither value is
        // URL-encoded.
        send("POST", baseUrl + path + "?" + versionName + "=" + version, Collections.emptyMap(), new Gson().toJson(in), type, callback);
    }

    public static <T> void queryWithHeaders(Map<String, String> headers, String baseUrl, String path, Type type, PayNetCallback<T> callback) {
        // A null body makes a GET with no output stream and no Content-Type header.
        send("GET", baseUrl + path, headers, null, type, callback);
    }

    public static <T> void submitWithHeaders(Map<String, String> headers, String baseUrl, String path, Type type, PayNetCallback<T> callback) {
        // An empty string, unlike null, still opens the output and sends Content-Type with an
        // empty POST body.
        send("POST", baseUrl + path, headers, "", type, callback);
    }

    private static <T> void send(String method, String url, Map<String, String> headers, String json, Type type, PayNetCallback<T> callback) {
        worker.execute(() -> {
            // The handler is made on the worker thread but bound to the main looper, so both
            // callbacks run on the main thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod(method);
                // Caller headers are set first; when there is a body, the Content-Type set below
                // replaces any caller value of that name.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (json != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // This sends the request if it is not yet sent and waits for the status; any
                // status other than 200, even 201 or 204, counts as a failure.
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("HTTP " + status);
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // Gson returns null for an empty body, for example "", and that is turned into a
                // failure rather than passing null to onSuccess.
                T result = new Gson().fromJson(body, type);
                if (result == null) {
                    throw new IllegalStateException("empty answer");
                }
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                PayLogger.log(TAG, url + " failed: " + e);
                // String.valueOf keeps onFail from getting null when the exception has no message;
                // it gets "null" instead.
                mainHandler.post(() -> callback.onFail(String.valueOf(e.getMessage())));
            }
        });
    }
}
