/*
 * Supplies one shared PayManager built on PayManagerCom; init and the pause, resume and stop
 * callbacks pass straight to the base class.
 */
package com.common.ad;

import android.content.Context;

import com.common.pay.OrderInfoCallback;
import com.common.pay.PayManagerCom;

public class PayManager extends PayManagerCom {
    private static PayManager payManager;

    int mPayProductIdx = -1;

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static PayManager getInstance() {
        if (payManager == null) {
            payManager = new PayManager();
        }
        return payManager;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public int getProductNo(String name) {
        return -1;
    }

    @Override
    public void newOrderInfo(String orderId, String productId, OrderInfoCallback<String> callback) {
    }

    @Override
    public void exit(Context context) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
