/*
 * Volley replacement (stubs/): the HTTP answer behind an error.
 */
package com.android.volley;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
