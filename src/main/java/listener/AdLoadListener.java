/*
 * What the ad framework hears from an interstitial adapter.
 */
package listener;

import com.jh.adapters.InterstitialAdapterBase;

public interface AdLoadListener {
    void onReceiveAdSuccess(InterstitialAdapterBase adapter);

    void onReceiveAdFailed(InterstitialAdapterBase adapter, String msg);

    void onShowAd(InterstitialAdapterBase adapter);

    void onShowAdError(InterstitialAdapterBase adapter, int code, String msg);

    void onCloseAd(InterstitialAdapterBase adapter);
}
