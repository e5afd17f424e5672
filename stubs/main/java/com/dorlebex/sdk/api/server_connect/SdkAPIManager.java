/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): stands for the ad server. initSdk answers on the main thread: app properties for a
 * publisher with a token, and a refusal (HTTP 401) for an empty token.
 */
package com.dorlebex.sdk.api.server_connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorlebex.sdk.api.general.utils.PropertiesObj;

public class SdkAPIManager {
    private static SdkAPIManager instance;
    private String publisherId;
    private String authToken;
    private boolean loggingEnabled;

    public static synchronized void init(Context context, String publisherId, String authToken, boolean loggingEnabled) {
        if (instance == null) {
            instance = new SdkAPIManager();
        }
        instance.publisherId = publisherId;
        instance.authToken = authToken;
        instance.loggingEnabled = loggingEnabled;
    }

    public static synchronized SdkAPIManager getSdkApiInstance(Context context) {
        return instance;
    }

    public void initSdk(Context context, ApiResultCallback<PropertiesObj> callback) {
        boolean refused = TextUtils.isEmpty(authToken);
        String publisher = publisherId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refused) {
                callback.onFailed(401);
            } else {
                PropertiesObj properties = new PropertiesObj("1", loggingEnabled,
                        "https://feed.dorlebex.example/" + publisher, "https://waterfall.dorlebex.example/" + publisher);
                callback.onServerResult(new ResultData<>(new ResultData.ResponseStatus(true), properties, 200));
            }
        });
    }
}
