/*
 * Receives either a typed verification result or a failure message.
 */
package com.common.pay;

public interface PayVerifyCallback<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
