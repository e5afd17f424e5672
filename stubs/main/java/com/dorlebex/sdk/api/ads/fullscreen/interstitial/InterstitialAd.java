/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): load answers on the main thread, with an ad once the SDK is initialised and a failure
 * before.
 */
package com.dorlebex.sdk.api.ads.fullscreen.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorlebex.sdk.api.Dorlebex;
import com.dorlebex.sdk.api.ads.fullscreen.FullScreenAd;
import com.dorlebex.sdk.api.general.DorlebexError;

public class InterstitialAd extends FullScreenAd {
    private final InterstitialAdCallback callback;

    private InterstitialAd(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public static void load(Activity activity, InterstitialAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Dorlebex.isInitialised()) {
                callback.onAdLoaded(new InterstitialAd(callback));
            } else {
                callback.onAdFailedToLoad(new DorlebexError(101, "SDK not initialised"));
            }
        });
    }

    @Override
    protected void onShown() {
        callback.onAdShown(this);
        callback.onAdImpression();
        callback.onAdClosed(this);
    }

    @Override
    protected void onFailedToShow() {
        callback.onAdFailedToShow(new DorlebexError(102, "ad already shown"));
    }
}
