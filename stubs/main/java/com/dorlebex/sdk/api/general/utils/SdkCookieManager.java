/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's cookie store, cleared per storage life.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

public class SdkCookieManager {

    public static void resetStorage(Context context, String domain, StorageLife life) {
        context.getSharedPreferences("dorlebex_cookies_" + life.name().toLowerCase(), Context.MODE_PRIVATE).edit().clear().apply();
    }
}
