/*
 * Posts like PayNetClient and tries again, up to the given number of times, while the post fails.
 */
package com.common.pay;

import java.lang.reflect.Type;

public class PayRetryClient {
    private static final String TAG = "PayModule-PayRetryClient";
    private static PayRetryClient instance;

    public static PayRetryClient getInstance() {
        if (instance == null) {
            instance = new PayRetryClient();
        }
        return instance;
    }

    /**
     * retries counts extra attempts: 2 allows up to three posts, each a fresh PayNetClient.post
     * started on the main thread from inside onFail, with no delay between them; only the last
     * failure message reaches the caller.
     */
    public <T> void post(Object in, String baseUrl, String path, Type type, int retries, PayNetCallback<T> callback) {
        PayNetClient.post(in, baseUrl, path, type, new PayNetCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                // A negative count behaves like zero: one attempt, then the failure is passed on.
                if (retries > 0) {
                    PayLogger.log(TAG, path + " retry, " + retries + " left");
                    post(in, baseUrl, path, type, retries - 1, callback);
                } else {
                    callback.onFail(msg);
                }
            }
        });
    }
}
