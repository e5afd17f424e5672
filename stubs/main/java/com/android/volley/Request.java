/*
 * Volley replacement (stubs/): the part of the Volley build that the feedback screen uses, a
 * small working replacement written from its callers. A request is sent by RequestQueue.
 */
package com.android.volley;

import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    final int method;
    final String url;
    private final Response.ErrorListener errorListener;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /**
     * The form fields sent as the body, or null for none.
     */
    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * The build's own payload encryption; this replacement has none and sends over HTTPS as is.
     */
    protected boolean useFrameworkEncryption() {
        return false;
    }

    /**
     * Sent along in the bizName header, so the server knows which service a request is for.
     */
    public String getBizName() {
        return null;
    }

    public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    protected abstract T parseResponse(String body);

    protected abstract void deliverResponse(T response);

    void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
