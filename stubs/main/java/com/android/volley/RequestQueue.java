/*
 * Volley replacement (stubs/): sends each request on a worker thread, the params form-encoded,
 * keeps the retry policy's timeouts and retries, and answers on the main thread. An HTTP error
 * status reaches the error listener with its networkResponse; no answer at all leaves it null.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService worker = Executors.newCachedThreadPool();

    /**
     * Starts the request at once on a pooled thread. Real Volley's RequestQueue sends nothing
     * until start() is called, and routes requests through a cache, which this one lacks.
     */
    public <T> Request<T> add(Request<T> request) {
        worker.execute(() -> perform(request));
        return request;
    }

    private <T> void perform(Request<T> request) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        DefaultRetryPolicy policy = request.retryPolicy;
        int timeoutMs = policy.initialTimeoutMs;
        VolleyError error = null;
        for (int attempt = 0; attempt <= policy.maxNumRetries; attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setRequestMethod(request.method == Request.Method.POST ? "POST" : "GET");
                if (request.getBizName() != null) {
                    connection.setRequestProperty("bizName", request.getBizName());
                }
                byte[] body = formEncode(request.getParams());
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                boolean ok = status >= 200 && status < 300;
                byte[] data = read(ok ? connection.getInputStream() : connection.getErrorStream());
                if (ok) {
                    T response = request.parseResponse(new String(data, StandardCharsets.UTF_8));
                    mainHandler.post(() -> request.deliverResponse(response));
                    return;
                }
                error = new VolleyError(new NetworkResponse(status, data), null);
                break;
            } catch (IOException e) {
                error = new VolleyError(null, e);
                // Any IOException here costs a try and grows the timeout. Real Volley, by default,
                // retries timeouts but reports a failed connection without retrying.
                timeoutMs += (int) (timeoutMs * policy.backoffMultiplier);
            } catch (RuntimeException e) {
                error = new VolleyError(null, e);
                break;
            }
        }
        VolleyError failure = error;
        mainHandler.post(() -> request.deliverError(failure));
    }

    private static byte[] formEncode(Map<String, String> params) throws IOException {
        if (params == null) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toByteArray();
        }
    }
}
