/*
 * Base class for one-time SDK initialization that fans the result out to listeners. If init is
 * already done, initSDK reports success at once. If a request is in flight, it queues the
 * listener. Otherwise it stores the ids, marks the request as running and calls the subclass's
 * initPlatforSDK. The subclass must later call OnInitSuccess or OnInitFaile, which set the state
 * flags and then notify and clear every queued listener. Failure resets both flags, so the next
 * initSDK call starts over.
 */
package com.jh.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.jh.utils.AgeRestrictionUtil;
import com.jh.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppBaseInitManager {
    /**
     * Receives the outcome of initSDK. The Object is whatever the subclass passed to OnInitSuccess
     * or OnInitFaile.
     */
    public interface InitListener {
        void onInitSucceed(Object o);

        void onInitFail(Object o);
    }

    public String TAG = "AppBaseInitManager";
    /**
     * The result given to OnInitSuccess, handed to listeners that arrive after init is done.
     */
    private Object mSuccessBack;
    public boolean init = false;
    public boolean isRequesting = false;
    public String FIRSTID = "";
    public String SECONDID = "";
    /**
     * Copy-on-write, so listeners added while the list is being notified cause no
     * ConcurrentModificationException.
     */
    public List<InitListener> listenerList = new CopyOnWriteArrayList<>();


    public String initErrorMsg = "";

    public void initSDK(Context context, String id, InitListener listener) {
        if (init) {
            if (listener != null) {
                listener.onInitSucceed(mSuccessBack);
            }
        } else {
            // Only the first caller starts init; later callers just wait in the list.
            if (isRequesting) {
                if (listener != null) {
                    listenerList.add(listener);
                }
            } else {
                isRequesting = true;
                if (listener != null) {
                    listenerList.add(listener);
                }
                // Ids are stored before initPlatforSDK so that the subclass can read FIRSTID and
                // SECONDID.
                setAppid(id);
                initPlatforSDK(context);
                LogUtil.addInitSDKInfo(TAG,"init");
            }
        }
    }

    /**
     * Keeps the first two comma-separated parts. For example, "a,b,c" gives FIRSTID a and SECONDID
     * b, and "a" sets only FIRSTID. An empty or null id leaves both fields unchanged.
     */
    private void setAppid(String appid) {
        if (!TextUtils.isEmpty(appid)) {
            if (appid.contains(",")) {
                String appids[] = appid.split(",");
                FIRSTID = appids[0];
                if (appids.length > 1) {
                    SECONDID = appids[1];
                }
            } else {
                FIRSTID = appid;
            }
        }
    }

    public void initPlatforSDK(Context context) {
    }


    public boolean isInit() {
        return init;
    }



    public void OnInitFaile(Object o) {
        init = false;
        isRequesting = false;
        for (InitListener listener : listenerList) {
            if (listener != null) {
                listener.onInitFail(o);
            }
        }
        listenerList.clear();
        LogUtil.addInitSDKInfo(TAG,"fail");
    }

    public void OnInitSuccess(Object o) {
        // Privacy states are updated before init is marked done and before any listener runs.
        if (AgeRestrictionUtil.canReturnAge()){
            updatePrivacyStates();
        }
        mSuccessBack = o;
        init = true;
        isRequesting = false;
        for (InitListener listener : listenerList) {
            if (listener != null) {
                listener.onInitSucceed(o);
            }
        }
        // Cleared after notifying, so each listener is told at most once.
        listenerList.clear();
        LogUtil.addInitSDKInfo(TAG,"success");
    }

    public void log(String msg) {
        LogUtil.LogDByDebug(TAG + "---" + msg);
    }

    /**
     * 更新隐私状态
     */
    public void updatePrivacyStates(){

    }

}
