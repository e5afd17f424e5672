/*
 * Starts the Dorlebex SDK once for its adapters: FIRSTID is the publish id, SECONDID the app id
 * that the SDK takes as its token. The SDK's answer, or its refusal of the ids, ends the start.
 */
package com.jh.adapters;

import android.content.Context;

import com.dorlebex.sdk.api.Dorlebex;
import com.dorlebex.sdk.api.SDKInitializationListener;
import com.dorlebex.sdk.api.general.DorlebexError;

public class DorlebexSdkManager extends AppBaseInitManager {
    static DorlebexSdkManager instance;

    private DorlebexSdkManager() {
        TAG = "DorlebexSdkManager ";
    }

    public static DorlebexSdkManager getInstance() {
        if (instance == null) {
            synchronized (DorlebexSdkManager.class) {
                if (instance == null) {
                    instance = new DorlebexSdkManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void initPlatforSDK(Context ctx) {
        try {
            Dorlebex.initialize(ctx, FIRSTID, SECONDID, new SDKInitializationListener() {
                @Override
                public void onInitSuccess() {
                    OnInitSuccess("");
                }

                @Override
                public void onInitFailed(DorlebexError error) {
                    OnInitFaile(error);
                }
            });
        } catch (RuntimeException e) {
            log("initialize refused: " + e.getMessage());
            OnInitFaile(e.getMessage());
        }
    }
}
