/*
 * Pay settings that ConfigReader.getPayConfig reads by name; the build writes the real values.
 */
package com.pay;

public class PayConstant {
    public static String HUAWEI_APP_ID = "huawei-app-id";
    public static String PAY_PLAT_KEY = "pay-plat-key";
}
