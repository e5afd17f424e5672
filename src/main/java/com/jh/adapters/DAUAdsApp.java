/*
 * Base class and registry for per-network app adapters. getAllAppPlatId creates one instance of
 * each adapter class that SdkManager lists under "app" and maps every platform id it declares to
 * that instance. setConfigPlatIdApp then routes each configured id to the matching adapter and
 * records each adapter once, together with the first id it received. Subclasses override
 * getPLAT_IDS, initAdsSdk, updatePrivacyStates and addUnitId, whose defaults do nothing. The maps
 * live on each instance, so getAllAppPlatId must run on the same object before setConfigPlatIdApp
 * can find any adapter.
 */
package com.jh.adapters;

import android.app.Application;
import android.text.TextUtils;

import com.common.common.BaseActivityHelper;
import com.jh.sdk.SdkManager;
import com.jh.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DAUAdsApp {
    /**
     * Prefix used for every debug log line written by this class.
     */
    private static String TAG = "DAUAdsApp";
    static DAUAdsApp instance;
    /**
     * Empty by default, so a plain DAUAdsApp registers under no id.
     */
    public int[] PLAT_IDS = new int[0];
    /**
     * Maps each platform id to its adapter; several ids can share one adapter instance.
     */
    private HashMap<Integer,DAUAdsApp> mAllAppList = new HashMap<>();
    /**
     * Holds the adapters that received at least one configured id, each mapped to the first id it
     * got.
     */
    private HashMap<DAUAdsApp, String> mAppsMap = new HashMap<>();

    public String idsone="";
    public String idstwo="";

    /**
     * Online config key that delayInit reads.
     */
    public static final String DELAY_INIT_KEY = "badplatform_initsdk_delay";
    public static DAUAdsApp getInstance(){
        if(instance == null){
            synchronized (DAUAdsApp.class){
                if(instance == null){
                    instance = new DAUAdsApp();
                }
            }
        }
        return instance;
    }

    public DAUAdsApp(){

    }

    public void  getAllAppPlatId(){
        List<Class>  apps = SdkManager.getInstance().getAdapterClass().get("app");
        LogUtil.LogDByDebug(TAG+ " getAppPlatId apps : "+apps.size());
        if(apps.size()<1){
            return;
        }
        for (int a = 0;a<apps.size();a++){
            try {
                Class appClass = apps.get(a);
                // Each adapter class needs a public no-argument constructor. If one fails, the
                // error is logged and only that class is skipped.
                Constructor constructor = appClass.getConstructor();
                DAUAdsApp app = (DAUAdsApp) constructor.newInstance();
                // A later class that declares the same id replaces the earlier one, since put
                // overwrites.
                for (int b = 0;b<app.getPLAT_IDS().length;b++){
                    mAllAppList.put(app.getPLAT_IDS()[b],app);
                }
            }catch (Exception e){
                LogUtil.LogDByDebug(TAG+ " getAppPlatId Exception e : "+e.getMessage());
            }
        }
        LogUtil.LogDByDebug(TAG+ " mAllAppList : "+mAllAppList);
    }

    public HashMap<Integer,DAUAdsApp> getAllApps(){
        return mAllAppList;
    }

    /**
     * 获取支持的广告联盟
     * @return id数组
     */
    public int[] getPLAT_IDS(){
        return PLAT_IDS;
    }

    public void initAdsSdk(Application application, String appId) {
    }

    public void setConfigPlatIdApp(int platId,String id){
        // Ids above 10000 are integer-divided by 100. For example, 10801 looks up the adapter
        // registered for 108.
        if(platId>10000){
            platId = platId / 100;
        }
        // An id with no registered adapter is ignored without any log.
        if (mAllAppList.containsKey(platId)) {
            DAUAdsApp app = mAllAppList.get(platId);
            app.addUnitId(platId,id);
            // addUnitId receives every id, but only the first id per adapter is kept in mAppsMap.
            if(!mAppsMap.containsKey(app)){
                mAppsMap.put(app, id);
            }
        }
    }

    public HashMap<DAUAdsApp,String> getAppsMap(){
        LogUtil.LogDByDebug(TAG+ " mAppsMap : "+mAppsMap.size());
        return mAppsMap;
    }

    /**
     * Copies the keys of mAppsMap while skipping null. The order follows HashMap iteration, so it
     * is not fixed.
     */
    public List<DAUAdsApp> getDAUAdsAppList(){
        List<DAUAdsApp> mList = new ArrayList<>();
        Iterator<DAUAdsApp> iterator = mAppsMap.keySet().iterator();
        while (iterator.hasNext()) {
            DAUAdsApp appObject = iterator.next();
            if (appObject!= null) {
                mList.add(appObject);
            }
        }
        return mList;
    }

    public void returnAge(){
        // The privacy update runs only when the age check allows an age to be returned.
        if(com.jh.utils.AgeRestrictionUtil.canReturnAge()){
            updatePrivacyStates();
        }
    }

    public void updatePrivacyStates() {
    }

    public boolean splashInitAdvance(){
        return false;
    }

    /**
     * Returns true when the online value is non-empty and not "0". For example, "3" delays init,
     * while a null, empty or "0" value does not.
     */
    protected boolean delayInit(){
        String initTime = BaseActivityHelper.getOnlineConfigParams(DELAY_INIT_KEY);
        if (!TextUtils.isEmpty(initTime) && !"0".equals(initTime)) {
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule as delayInit, but to a key chosen by the caller.
     */
    protected boolean specialDelayInit(String initKey){
        String initTime = BaseActivityHelper.getOnlineConfigParams(initKey);
        if (!TextUtils.isEmpty(initTime) && !"0".equals(initTime)) {
            return true;
        }
        return false;
    }

    public void addUnitId(int platId,String id){

    }
}
