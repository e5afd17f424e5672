/*
 * Log helper for the pay module; passes tag and message to DebugLog.
 */
package com.common.pay;

import com.common.common.utils.DebugLog;

public class PayLogger {

    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }
}
