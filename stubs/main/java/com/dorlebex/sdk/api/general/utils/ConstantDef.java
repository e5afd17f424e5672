/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's global settings.
 */
package com.dorlebex.sdk.api.general.utils;

public class ConstantDef {
    public static String EXTENSION_TYPE = "android";
    public static String EXTENSION_VERSION = "";
    public static boolean DGM = false;

    public static void setDGM(boolean enableDebug) {
        DGM = enableDebug;
    }
}
