/*
 * Base of the interstitial adapters: the framework starts a request, may end it on timeout, and
 * shows the ad; the adapter reports each result to the AdLoadListener. Once finished (timed out),
 * isTimeOut is set and the adapter drops late load results.
 */
package com.jh.adapters;

import android.content.Context;

import config.AdPlatConfig;
import config.AdRequestContext;
import listener.AdLoadListener;

public abstract class InterstitialAdapterBase {
    protected Context ctx;
    protected AdRequestContext adRequestContext;
    protected AdPlatConfig adPlatConfig;
    protected AdLoadListener adLoadListener;
    protected volatile boolean isTimeOut = false;

    public InterstitialAdapterBase(Context ctx, AdRequestContext adRequestContext, AdPlatConfig adPlatConfig, AdLoadListener adLoadListener) {
        this.ctx = ctx;
        this.adRequestContext = adRequestContext;
        this.adPlatConfig = adPlatConfig;
        this.adLoadListener = adLoadListener;
    }

    public abstract boolean isLoaded();

    public abstract void onFinishClearCache();

    public abstract void requestTimeOut();

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    public void finish() {
        isTimeOut = true;
        onFinishClearCache();
    }

    public void notifyRequestAdSuccess() {
        adLoadListener.onReceiveAdSuccess(this);
    }

    public void notifyRequestAdFail(String msg) {
        adLoadListener.onReceiveAdFailed(this, msg);
    }

    public void notifyShowAd() {
        adLoadListener.onShowAd(this);
    }

    public void notifyShowAdError(int code, String msg) {
        adLoadListener.onShowAdError(this, code, msg);
    }

    public void notifyCloseAd() {
        adLoadListener.onCloseAd(this);
    }
}
