/*
 * Volley replacement (stubs/): a request whose answer is the body as text.
 */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The body arrives already decoded as UTF-8. Volley's StringRequest decodes by the response's
     * charset header.
     */
    @Override
    protected String parseResponse(String body) {
        return body;
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
