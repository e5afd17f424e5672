/*
 * The advertising id that the ads SDK stores on the device.
 */
package com.common.common.utils;

import com.common.common.UserAppHelper;

public class GaidHelper {
    private static GaidHelper instance;

    public static GaidHelper getInstance() {
        if (instance == null) {
            instance = new GaidHelper();
        }
        return instance;
    }

    public String getGaid() {
        return SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), "gaid", "");
    }
}
