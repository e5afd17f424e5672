/*
 * The ad framework's log lines; debug lines only while ChannelConstants.debugEnabled.
 */
package com.jh.utils;

import com.common.common.ChannelConstants;
import com.common.common.utils.DebugLog;

public class LogUtil {
    private static final String TAG = "DBT-AD";

    /**
     * The message is dropped unless debug is on at the time of the call.
     */
    public static void LogDByDebug(String msg) {
        if (ChannelConstants.debugEnabled) {
            DebugLog.log(TAG, msg);
        }
    }

    /**
     * Always logs, whatever the debug flag, in the form "init sdk <tag>: <state>".
     */
    public static void addInitSDKInfo(String tag, String state) {
        DebugLog.log(TAG, "init sdk " + tag + ": " + state);
    }
}
