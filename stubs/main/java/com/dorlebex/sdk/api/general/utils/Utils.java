/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): work before the start; the stand-in has none.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

public class Utils {

    public static void preInitiate(Context context) {
    }
}
