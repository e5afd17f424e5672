/*
 * Google Mobile Ads SDK stand-in (stubs/; ad service, not rebuilt): keeps what it is given (the
 * global request configuration, whether mediation start-up was turned off, whether it was started)
 * where a caller can read it back, and answers initialize through its listener on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean mediationInitDisabled;
    private static int initializeCount;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCount++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void disableMediationAdapterInitialization(Context context) {
        mediationInitDisabled = true;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * The stand-in has no inspector to show: it closes at once, with an error before initialize.
     */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(initializeCount > 0 ? null : new AdInspectorError(0, "MobileAds not initialized"));
    }

    public static boolean isMediationAdapterInitializationDisabled() {
        return mediationInitDisabled;
    }

    public static int getInitializeCount() {
        return initializeCount;
    }

    /** Forgets what it was given, as a new process would. */
    public static void reset() {
        requestConfiguration = new RequestConfiguration.Builder().build();
        mediationInitDisabled = false;
        initializeCount = 0;
    }
}
