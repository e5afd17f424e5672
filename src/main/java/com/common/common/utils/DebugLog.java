/*
 * The one logger that writes; the other log helpers end here.
 */
package com.common.common.utils;

import android.util.Log;

public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
