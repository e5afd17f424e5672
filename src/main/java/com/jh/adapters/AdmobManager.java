/*
 * Builds AdMob ad requests for the adapters. Every request first rewrites the global request
 * configuration, adding the child-directed, under-age and G-rating tags in family projects. It
 * then creates a new AdRequest.Builder carrying an AdMobAdapter extras bundle with the
 * non-personalized flag and any caller extras as strings. It can also open the SDK's ad inspector.
 */
package com.jh.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.common.ConfigReader;
import com.common.common.utils.StringUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.jh.utils.LogUtil;
import com.jh.utils.PersonalAdsUtil;

import java.util.HashMap;
import java.util.Map;

import config.AdzConfig;

public class AdmobManager {

    /**
     * Replaced on every getRequestBuilder call, so it holds only the most recent builder.
     */
    private AdRequest.Builder requestBuilder = null;
    static AdmobManager instance;
    public static AdmobManager getInstance(){
        if(instance == null){
            synchronized (AdmobManager.class){
                if(instance == null) {
                    instance = new AdmobManager();
                }
            }
        }
        return  instance;
    }

    public void init() {
    }

    /**
     * Class name of the AdMob mediation adapter, kept as a string.
     */
    public static String ADMOB_ADAPTER_NAME = "com.google.ads.mediation.admob.AdMobAdapter";

    private AdRequest.Builder getRequestBuilder(Context context,HashMap<String,Object> extrasMap){
        Bundle bundle = new Bundle();
        boolean isAllowPersonalAds = PersonalAdsUtil.getInstance().isAllowPersonalAds(context);
        // When personalized ads are not allowed, "npa" is set to "1" so that AdMob serves
        // non-personalized ads.
        if(!isAllowPersonalAds){
            bundle.putString("npa", "1");
        }
        // Caller extras are added after npa, so an "npa" key in extrasMap replaces it. Each value
        // is turned into a string by StringUtil.valueOf; for example, 5 becomes "5".
        if(extrasMap!=null&&extrasMap.size()>0){
            for (Map.Entry<String, Object> entry : extrasMap.entrySet()) {
                bundle.putString(entry.getKey(),StringUtil.valueOf(entry.getValue(),""));
            }
        }
        // Starts from the current global configuration so unrelated settings survive. Outside a
        // family project it is written back unchanged.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        if (ConfigReader.getBooleanConfig("AdsFamilyProject", false)) {
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
            .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        }
        MobileAds.setRequestConfiguration(builder.build());

        requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        return requestBuilder;
    }

    /**
     * Opens the SDK's ad inspector. On close, it only logs whatever error the callback received.
     */
    public void openAdInspector(Context context){
        MobileAds.openAdInspector(context, new OnAdInspectorClosedListener() {
            @Override // Called when ad inspector has closed.
            public void onAdInspectorClosed(@Nullable AdInspectorError error) {
                LogUtil.LogDByDebug("AdmobManager onAdInspectorClosed  error  "+error);
            }
        });
    }

    /**
     * Every call rebuilds the bundle and reapplies the global configuration, so the consent state
     * is read fresh each time.
     */
    public AdRequest getRequest(Context context,HashMap<String,Object> extrasMap) {
        return getRequestBuilder(context,extrasMap).build();
    }

    public AdRequest getRequestWithBundle(Context context, HashMap<String,Object> extrasMap, AdzConfig adzConfig){
        return getRequestBuilder(context,extrasMap).build();
    }
}
