/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's log lines.
 */
package com.dorlebex.sdk.api.general.utils;

import android.util.Log;

public class SDKLogger {
    private static final String TAG = "DorlebexSDK";

    public static void printDebugLog(String msg) {
        printDebugLog(TAG, msg);
    }

    public static void printDebugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printErrorLog(String msg) {
        printErrorLog(TAG, msg);
    }

    public static void printErrorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
