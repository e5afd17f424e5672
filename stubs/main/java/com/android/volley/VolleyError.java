/*
 * Volley replacement (stubs/): a failed request; networkResponse is null when no answer came.
 */
package com.android.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse networkResponse, Throwable cause) {
        super(cause);
        this.networkResponse = networkResponse;
    }
}
