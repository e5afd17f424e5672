/*
 * Device values: the OAID that the OAID SDK stores, and names for game log uploads.
 */
package com.common.common.utils;

import com.common.common.UserAppHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DevicesUtils {
    private static final AtomicInteger logFileCount = new AtomicInteger();

    public static String getOaid() {
        return SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), "oaid", "");
    }

    /**
     * A new name on each call: this device's id, the moment and a running count.
     */
    public static String getGameLogFileName() {
        return UserAppHelper.getDeviceId(false) + "_" + System.currentTimeMillis() + "_" + logFileCount.incrementAndGet();
    }
}
