/*
 * Reads build settings from public static fields of two constant classes looked up by name. Each
 * getter loads its class once, caches it and reads the named field by reflection; any failure,
 * whether the class or field is missing or the value has another type, is caught, logged and
 * answered with a fallback.
 */
package com.common.common;

import com.common.common.utils.WarningReporter;

import java.util.Locale;

public class ConfigReader {

    static String payConstantName = "com.pay.PayConstant";

    static String adsConstantName = "com.adv.core.AdsConstant";

    /**
     * Cached after the first successful Class.forName; if loading fails it stays null and every
     * later call tries again.
     */
    static Class<?> adsConstantClass;

    static Class<?> payConstantClass;

    public static int getIntConfig(String variableName, int defaultValue) {
        try {
            if (adsConstantClass == null) {
                adsConstantClass = Class.forName(adsConstantName);
            }
            // The field is static, so the object passed to get is ignored; the cast unboxes, so a
            // null or non-int value throws and the default is returned. Example: getIntConfig("x",
            // 5) with no field x returns 5.
            return (int) adsConstantClass.getField(variableName).get(adsConstantClass);
        } catch (Exception e) {
            UserAppHelper.LogD(ConfigReader.class.getName(), String.format(Locale.ENGLISH, "AdsConstant不存在%s变量", variableName));
            return defaultValue;
        }
    }

    public static boolean getBooleanConfig(String variableName, boolean defaultValue) {
        try {
            if (adsConstantClass == null) {
                adsConstantClass = Class.forName(adsConstantName);
            }
            return (boolean) adsConstantClass.getField(variableName).get(adsConstantClass);
        } catch (Exception e) {
            UserAppHelper.LogD(ConfigReader.class.getName(), String.format(Locale.ENGLISH, "AdsConstant不存在%s变量", variableName));
            return defaultValue;
        }
    }

    public static String getStringConfig(String variableName, String defaultValue) {
        try {
            if (adsConstantClass == null) {
                adsConstantClass = Class.forName(adsConstantName);
            }
            return (String) adsConstantClass.getField(variableName).get(adsConstantClass);
        } catch (Exception e) {
            UserAppHelper.LogD(ConfigReader.class.getName(), String.format(Locale.ENGLISH, "AdsConstant不存在%s变量", variableName));
            return defaultValue;
        }
    }

    public static String getPayConfig(String variableName, String defaultValue, String otherNodeName) {
        try {
            if (payConstantClass == null) {
                payConstantClass = Class.forName(payConstantName);
            }
            return (String) payConstantClass.getField(variableName).get(payConstantClass);
        } catch (Exception e) {
            WarningReporter.getInstance()
                    .showWarning(String.format(Locale.ENGLISH, "警告，PayConstant不存在%s变量，此包不能发布！！！", otherNodeName));
            UserAppHelper.LogD(ConfigReader.class.getName(), String.format(Locale.ENGLISH, "PayConstant不存在%s变量", otherNodeName));
            // On failure this shows a warning naming otherNodeName and returns defaultValue.
            return defaultValue;
        }
    }
}
