/*
 * Build settings that ConfigReader reads by name; the build writes the real values.
 */
package com.adv.core;

/**
 * The field names match the keys that callers pass to ConfigReader, such as "GAME_ID" in
 * CommonUtil.getGameId, so renaming a field means changing its key too; none of the fields are
 * final.
 */
public class AdsConstant {
    public static String UMENG_APPKEY = "umeng-app-key";
    public static String DBT_ID = "dbt-id";
    public static String GAME_ID = "1000";
    public static String APP_CHANNEL = "google";
    public static String CHNL_FLAG = "chnl-flag";
    public static String CHNL_COUNTRY = "chnl-country";
    public static String CHNL_AB = "chnl-ab";
    public static String CHNL_AZB = "chnl-azb";
    public static String CHNL2_FLAG = "chnl2-flag";
    public static String ADZ_CONFIG_APP_ID = "adz-config-app-id";
    /**
     * These are the only two boolean settings; all the others are strings.
     */
    public static boolean isOpenGameLogCollect = true;
    public static boolean AdsFamilyProject = false;
}
