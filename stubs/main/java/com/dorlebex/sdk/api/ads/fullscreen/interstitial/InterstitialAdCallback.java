/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): what an interstitial reports.
 */
package com.dorlebex.sdk.api.ads.fullscreen.interstitial;

import com.dorlebex.sdk.api.general.DorlebexError;

public interface InterstitialAdCallback {
    void onAdFailedToLoad(DorlebexError error);

    void onAdFailedToShow(DorlebexError error);

    void onAdImpression();

    void onAdClosed(InterstitialAd interstitialAd);

    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdShown(InterstitialAd interstitialAd);
}
