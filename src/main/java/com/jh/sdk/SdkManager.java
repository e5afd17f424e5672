/*
 * The ad framework's registry: the adapter classes this project holds, by adapter type, and the
 * ad zone configs that the ad config fills.
 */
package com.jh.sdk;

import com.jh.adapters.AdmobAdsApp;
import com.jh.adapters.DorlebexInterstitialAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import config.AdzConfig;

public class SdkManager {
    private static SdkManager instance;

    public HashMap<String, AdzConfig> adzConfigs = new HashMap<>();

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public HashMap<String, List<Class>> getAdapterClass() {
        HashMap<String, List<Class>> adapters = new HashMap<>();
        adapters.put("app", Arrays.asList(AdmobAdsApp.class));
        adapters.put("inters", Arrays.asList(DorlebexInterstitialAdapter.class));
        return adapters;
    }
}
