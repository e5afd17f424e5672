/*
 * Log helper that hands tag and message to DebugLog unchanged.
 */
package com.common.common.utils;

public class CommonLogger {

    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }
}
