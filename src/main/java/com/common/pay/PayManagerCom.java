/*
 * Base of the pay manager: the pay platform's key and the lifecycle that the app hands on.
 */
package com.common.pay;

import android.content.Context;

import com.common.common.ConfigReader;

public abstract class PayManagerCom {
    private static final String TAG = "PayModule-PayManagerCom";

    public static String getPlatKeyStatic() {
        return ConfigReader.getPayConfig("PAY_PLAT_KEY", "", "PAY_PLAT_KEY");
    }

    public void init(Context context) {
        PayLogger.log(TAG, "init " + context.getPackageName());
    }

    public abstract void newOrderInfo(String orderId, String productId, OrderInfoCallback<String> callback);

    public abstract void exit(Context context);

    public void onPause() {
        PayLogger.log(TAG, "onPause");
    }

    public void onResume() {
        PayLogger.log(TAG, "onResume");
    }

    public void onStop() {
        PayLogger.log(TAG, "onStop");
    }
}
