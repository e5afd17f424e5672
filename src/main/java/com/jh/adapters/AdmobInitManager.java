/*
 * Initializes the Google Mobile Ads SDK and writes child-directed and age tags into its global
 * request configuration. initPlatforSDK is reached through the base class's initSDK, which queues
 * listeners. Once the admobInit flag is set in this process, later calls skip MobileAds.initialize
 * and report success with an empty string. Otherwise the SDK's completion callback calls
 * OnInitSuccess with the InitializationStatus. Mediation adapter startup is turned off when any ad
 * zone config opts out. updatePrivacyStates chooses the child flag from the age-restriction check.
 */
package com.jh.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.common.ConfigReader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jh.sdk.SdkManager;
import com.jh.utils.AgeRestrictionUtil;

import java.util.Collection;

import config.AdzConfig;

public class AdmobInitManager extends AppBaseInitManager {

    /**
     * Lazily created by getInstance, which uses double-checked locking.
     */
    static AdmobInitManager instance;

    /**
     * Set when MobileAds.initialize is first called; kept in memory, so each launch initializes.
     */
    private boolean admobInit = false;

    /**
     * Private, so instances come only from getInstance; it sets the inherited log tag.
     */
    private AdmobInitManager(){
        TAG = "AdmobInitManager ";
    }

    public static AdmobInitManager getInstance(){
        if(instance == null){
            synchronized (AdmobInitManager.class){
                if(instance == null){
                    instance = new AdmobInitManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void initPlatforSDK(Context ctx) {
        // When the flag is already set, success is reported at once and MobileAds.initialize is
        // not called in this run.
        if(admobInit){
            OnInitSuccess("");
            return;
        }
        // The flag is set before initialize is called, so a later call takes the early-return
        // path even while the first initialization is still pending.
        admobInit = true;
        // Called before MobileAds.initialize, so the setting applies to this start.
        if (!admobMediationAutoInit()) {
            MobileAds.disableMediationAdapterInitialization(ctx);
        }
        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                OnInitSuccess(initializationStatus);
            }
        });
    }

    /**
     * Returns true unless some ad zone config has admobMediationAutoInit equal to 0, and an empty
     * config map also gives true. For example, values 1, 0, 1 stop the loop at the second config
     * and return false.
     */
    private boolean admobMediationAutoInit(){
        boolean admobMediationAutoInit = true;
        Collection<AdzConfig> adzConfigList = SdkManager.getInstance().adzConfigs.values();
        for (AdzConfig adzConfig : adzConfigList) {
            if (adzConfig.admobMediationAutoInit == 0) {
                admobMediationAutoInit = false;
                break;
            }
        }
        return admobMediationAutoInit;
    }

    /**
     * Starts from the current global request configuration, so settings made elsewhere are kept.
     * In a family project the content rating is capped at G, the under-age-of-consent tag is set,
     * and childFlag is forced to true whatever the caller passed.
     */
    public void setChildDirected(boolean childFlag){
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        if (ConfigReader.getBooleanConfig("AdsFamilyProject", false)) {
            builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
            childFlag = true;
        }
        // The flag maps to 1 or 0; for example, false outside a family project gives 0.
        builder.setTagForChildDirectedTreatment(childFlag ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
        MobileAds.setRequestConfiguration(builder.build());
    }

    @Override
    public void updatePrivacyStates() {
        // Age-restricted users get the child-directed tag. Other users have it cleared unless the
        // family config forces it on.
        if (AgeRestrictionUtil.isAgeRestrictedUser()){
            setChildDirected(true);
        }else {
            setChildDirected(false);
        }
    }
}
