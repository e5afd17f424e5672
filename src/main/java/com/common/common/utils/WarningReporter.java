/*
 * Tells whoever builds the package that a setting is missing: a log line and a Toast.
 */
package com.common.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.common.UserAppHelper;

public class WarningReporter {
    private static final String TAG = "WarningReporter";
    private static WarningReporter instance;

    public static WarningReporter getInstance() {
        if (instance == null) {
            instance = new WarningReporter();
        }
        return instance;
    }

    /**
     * Logs at once on the calling thread, then posts the Toast to the main looper, because making
     * a Toast needs a thread with a looper; so this may be called from any thread.
     */
    public void showWarning(String warning) {
        Log.w(TAG, warning);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so showing the Toast does not depend on any
                // activity being open.
                Toast.makeText(UserAppHelper.curApp(), warning, Toast.LENGTH_LONG).show();
            }
        });
    }
}
