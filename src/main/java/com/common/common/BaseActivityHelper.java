/*
 * Reads the online config that the config service keeps on the device, and the version the app
 * was first installed with.
 */
package com.common.common;

import android.content.Context;

import com.common.common.utils.SharedPreferencesUtil;

public class BaseActivityHelper {

    /**
     * The value the online config service stored under key, or null when it sent none.
     */
    public static String getOnlineConfigParams(String key) {
        return SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), "online_config_" + key, null);
    }

    /**
     * The version name recorded at the first start; the first call records the current one.
     */
    public static String getInstallVersion(Context context) {
        String version = SharedPreferencesUtil.getInstance().getString(context, "install_version", null);
        if (version == null) {
            version = UserAppHelper.getVersionName(context);
            SharedPreferencesUtil.getInstance().setString("install_version", version);
        }
        return version;
    }
}
