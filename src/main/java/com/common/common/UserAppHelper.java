/*
 * App-wide values: build settings through ConfigReader, device values from Android, and the game's
 * main activity once it is open.
 */
package com.common.common;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.common.common.act.v2.ActivityTracker;
import com.common.common.utils.DebugLog;

public class UserAppHelper {
    private static UserAppHelper instance;
    private static String deviceId;

    public static UserAppHelper getInstance() {
        if (instance == null) {
            instance = new UserAppHelper();
        }
        return instance;
    }

    public static Application curApp() {
        return UserApp.instance;
    }

    public static AppType getAppType() {
        return ChannelConstants.appType;
    }

    public static String getUmengAppKey() {
        return ConfigReader.getStringConfig("UMENG_APPKEY", "");
    }

    /**
     * No caller shows what the flag means (all pass false); it is read as "read again": true skips
     * the id kept from the first read.
     */
    public static String getDeviceId(boolean reload) {
        if (reload || deviceId == null) {
            deviceId = getAndroidId();
        }
        return deviceId;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogD("UserAppHelper", "getVersionName failed: " + e.getMessage());
            return "";
        }
    }

    public static String getAppChannel() {
        return ConfigReader.getStringConfig("APP_CHANNEL", "");
    }

    public static String getMode() {
        return Build.MODEL;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(curApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void LogD(String tag, String msg) {
        DebugLog.log(tag, msg);
    }

    /** The game's screen, as ActivityTracker follows it. */
    public Context getMainAct() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }
}
