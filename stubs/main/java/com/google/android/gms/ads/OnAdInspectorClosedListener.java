/*
 * Google Mobile Ads SDK stand-in (stubs/).
 */
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
