/*
 * Registers the AdMob app adapter under four platform ids and starts AdmobInitManager from
 * initAdsSdk, unless the online delay setting is active.
 */
package com.jh.adapters;

import android.app.Application;

public class AdmobAdsApp extends DAUAdsApp {
    public static final int[] PLAT_IDS = new int[]{108, 807, 881, 144};

    @Override
    public int[] getPLAT_IDS() {
        return PLAT_IDS;
    }

    @Override
    public void initAdsSdk(Application application, String appId) {
        if (delayInit()) {
            return;
        }
        AdmobInitManager.getInstance().initSDK(application,appId,null);
    }

    @Override
    public void updatePrivacyStates() {
        // Privacy changes are forwarded only after initialization has succeeded, and are dropped
        // before that.
        if(AdmobInitManager.getInstance().isInit()){
            AdmobInitManager.getInstance().updatePrivacyStates();
        }
    }

}
