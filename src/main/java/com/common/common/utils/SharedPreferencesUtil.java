/*
 * The app's store on the device, where the values learnt at run time are kept.
 */
package com.common.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.common.UserAppHelper;

/**
 * All reads and writes use one private store named by STORE_NAME; getString takes a context, while
 * the other methods use UserAppHelper.curApp(), so those need the app to be created first.
 */
public class SharedPreferencesUtil {
    private static final String STORE_NAME = "common_store";
    private static SharedPreferencesUtil instance;

    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defaultValue) {
        return store(context).getString(key, defaultValue);
    }

    /**
     * apply() returns at once and writes to disk in the background; a read made right after still
     * sees the new value, because the in-memory copy is updated first.
     */
    public void setString(String key, String value) {
        store(UserAppHelper.curApp()).edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store(UserAppHelper.curApp()).getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        store(UserAppHelper.curApp()).edit().putBoolean(key, value).apply();
    }
}
