/*
 * Follows the game's screens through the Application's lifecycle callbacks. The current
 * activity is the newest MainGameAct that is created and not yet destroyed, so the game still gets
 * its callbacks while another screen of the app, such as the feedback page, is in front.
 */
package com.common.common.act.v2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.game.MainGameAct;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof MainGameAct) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
