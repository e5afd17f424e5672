/*
 * The app's ids: the dbtId from the build settings and the attribution id that the attribution
 * SDK stores on the device.
 */
package com.common.common.utils;

import android.content.Context;

import com.common.common.ConfigReader;

public class AppIdUtils {

    public static String getDbtId(Context context) {
        return ConfigReader.getStringConfig("DBT_ID", "");
    }

    public static String getAfid(Context context) {
        return SharedPreferencesUtil.getInstance().getString(context, "afid", "");
    }
}
