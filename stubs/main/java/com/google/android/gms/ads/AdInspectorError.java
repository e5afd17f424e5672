/*
 * Google Mobile Ads SDK stand-in (stubs/): why the ad inspector closed.
 */
package com.google.android.gms.ads;

public class AdInspectorError {
    private final int code;
    private final String message;

    public AdInspectorError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdInspectorError{code=" + code + ", message=" + message + "}";
    }
}
