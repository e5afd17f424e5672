/*
 * PayRetryClient's retried post for receipt verification, answering a PayVerifyCallback.
 */
package com.common.pay;

import java.lang.reflect.Type;

public class VerifyRetryClient {
    /**
     * Created on the first getInstance call and then shared.
     */
    private static VerifyRetryClient instance;

    public static VerifyRetryClient getInstance() {
        if (instance == null) {
            instance = new VerifyRetryClient();
        }
        return instance;
    }

    /**
     * Forwards every argument to PayRetryClient and adapts its PayNetCallback to the caller's
     * PayVerifyCallback, passing each success result and failure message through unchanged;
     * retrying is left to PayRetryClient.
     */
    public <T> void post(Object in, String baseUrl, String path, Type type, int retries, PayVerifyCallback<T> callback) {
        PayRetryClient.getInstance().post(in, baseUrl, path, type, retries, new PayNetCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }
}
