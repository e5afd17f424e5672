/*
 * Small helpers over the build settings and strings.
 */
package com.common.common.utils;

import android.content.Context;

import com.common.common.ConfigReader;

public class CommonUtil {

    /**
     * The context is not used; the id comes from the GAME_ID build setting, with "" as the
     * fallback.
     */
    public static String getGameId(Context context) {
        return ConfigReader.getStringConfig("GAME_ID", "");
    }

    public static String getAdzConfigAppId() {
        return ConfigReader.getStringConfig("ADZ_CONFIG_APP_ID", "");
    }

    /**
     * For example, "abc" gives "cba"; a null argument throws NullPointerException.
     */
    public static String getReverseString(String string) {
        return new StringBuilder(string).reverse().toString();
    }
}
