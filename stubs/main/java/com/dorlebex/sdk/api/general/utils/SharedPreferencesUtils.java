/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's own store.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

public class SharedPreferencesUtils {

    public static void saveStringValue(Context context, String key, String value) {
        context.getSharedPreferences("dorlebex_sdk", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
