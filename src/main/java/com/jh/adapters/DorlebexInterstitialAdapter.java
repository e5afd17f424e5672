/*
 * Loads and shows Dorlebex interstitial ads for the interstitial adapter framework. startRequestAd
 * checks the configured id string and the Activity, then starts Dorlebex SDK init through
 * DorlebexSdkManager. When init succeeds, it loads an ad on the UI thread. The load callback stores
 * the ad and reports success or failure, unless the request has already timed out. startShowAd
 * later shows the stored ad on the UI thread, and the same callback reports impression, close and
 * show errors. ctx is cast to Activity without a check, so it must be one.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.utils.LogUtil;
import com.dorlebex.sdk.api.ads.fullscreen.FullScreenAd;
import com.dorlebex.sdk.api.ads.fullscreen.interstitial.InterstitialAd;
import com.dorlebex.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback;
import com.dorlebex.sdk.api.general.DorlebexError;

import config.AdPlatConfig;
import config.AdRequestContext;
import listener.AdLoadListener;

public class DorlebexInterstitialAdapter extends InterstitialAdapterBase {
	public final static int ADPLAT_ID = 339;

	/**
	 * Set only by onAdLoaded and cleared by onFinishClearCache. isLoaded and startShowAd read it.
	 */
	private InterstitialAd interstitialAd;

	public DorlebexInterstitialAdapter(Context ctx, AdRequestContext adRequestContext, AdPlatConfig adPlatConfig,
			AdLoadListener adLoadListener) {
		super(ctx, adRequestContext, adPlatConfig, adLoadListener);

	}

	@Override
	public boolean isLoaded() {
		return interstitialAd != null && interstitialAd.isLoaded();
	}

	@Override
	public void onFinishClearCache() {
		if (null != interstitialAd) {
			interstitialAd = null;
		}
	}

	@Override
	public   void requestTimeOut() {
		log("requestTimeOut 请求超时" );
		// After a timeout, load callbacks that arrive later are dropped by their isTimeOut checks.
		finish();

	}

	@Override
	public boolean startRequestAd() {
		log(" startRequestAd 广告开始");
		// Needs at least two comma-separated parts, publishId then appId; for example, "p1,a1"
		// gives p1 and a1. Fewer parts fail the request at once, and any extra parts are ignored.
		String[] vals = adPlatConfig.adIdVals.split(",");
		if (vals.length < 2) {
			return false;
		}
		final String publishId = vals[0];
		final String appId = vals[1];
		log("publishID : " + publishId);
		// A finishing Activity rejects the request, because both loading and showing need it.
		if (TextUtils.isEmpty(publishId) || appId == null || ctx == null || ((Activity) ctx).isFinishing()) {
			return false;
		}
		// Returns true as soon as init has been requested; the load outcome arrives later through
		// the callbacks.
		DorlebexSdkManager.getInstance().initSDK(ctx, adPlatConfig.adIdVals, new AppBaseInitManager.InitListener() {
			@Override
			public void onInitSucceed(Object o) {
				((Activity)ctx).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Wrapped in runOnUiThread, so the load starts on the UI thread whatever
						// thread reported init success.
						InterstitialAd.load((Activity) ctx, new InterstitialAdCallback() {
							@Override
							public void onAdFailedToLoad(DorlebexError dorlebexError) {
								log("onAdFailedToLoad : " + dorlebexError.toString());
								// A result that arrives after the timeout is not reported, since
								// the timeout already ended this request.
								if (isTimeOut) {
									return;
								}
								if (ctx == null || ((Activity) ctx).isFinishing()) {
									return;
								}
								notifyRequestAdFail("onError");
							}

							@Override
							public void onAdFailedToShow(DorlebexError dorlebexError) {
								log("onAdFailedToShow : " + dorlebexError.toString());
								// Passes the Dorlebex error code and message through to the
								// framework.
								notifyShowAdError(dorlebexError.getErrorCode(), dorlebexError.getMessage());
							}

							@Override
							public void onAdImpression() {
								log("onAdImpression");
								// This impression callback, not onAdShown, is what reports the ad
								// as shown.
								notifyShowAd();
							}

							@Override
							public void onAdClosed(InterstitialAd interstitialAd) {
								log("onAdClosed");
								notifyCloseAd();
							}

							@Override
							public void onAdLoaded(InterstitialAd interstitialAd) {
								log("onAdLoaded");
								if (isTimeOut) {
									return;
								}
								if (ctx == null || ((Activity) ctx).isFinishing()) {
									return;
								}
								// The outer field is named explicitly because the callback
								// parameter shadows it.
								DorlebexInterstitialAdapter.this.interstitialAd = interstitialAd;
								notifyRequestAdSuccess();

							}

							@Override
							public void onAdShown(InterstitialAd interstitialAd) {
								log("onAdShown");
							}
						});
					}
				});

			}

			@Override
			public void onInitFail(Object o) {

			}
		});
		return true;
	}

	@Override
	public void startShowAd() {
		log(" startShowAd");
		if (ctx == null || ((Activity) ctx).isFinishing()) {
			return;
		}
		((Activity) ctx).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The loaded state is checked again on the UI thread. If the ad is gone by then,
				// nothing is shown and no error is reported.
				if (interstitialAd != null && interstitialAd.isLoaded()) {

					interstitialAd.show();
				}
			}
		});
	}

	private void log(String msg) {
		// The platform id is prefixed so that log lines from different configs can be told apart.
		LogUtil.LogDByDebug(adPlatConfig.platId + "------DorleBex Inter " + msg);
	}

}
