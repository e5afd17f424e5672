/*
 * Volley replacement (stubs/): the listeners a request answers through.
 */
package com.android.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
