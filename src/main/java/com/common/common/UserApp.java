/*
 * The app's Application class and its start on the Android side: it keeps itself for
 * UserAppHelper.curApp(), records the install version and follows activities for the bridge.
 */
package com.common.common;

import android.app.Application;

import com.common.common.act.v2.ActivityTracker;

public class UserApp extends Application {
    static UserApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        BaseActivityHelper.getInstallVersion(this);
    }
}
