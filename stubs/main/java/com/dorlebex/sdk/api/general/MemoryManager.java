/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's memory upkeep; the stand-in holds nothing to free.
 */
package com.dorlebex.sdk.api.general;

import android.app.Activity;

public class MemoryManager {

    public static void init() {
    }

    public static void onActivityDestroyed(Activity activity) {
    }
}
