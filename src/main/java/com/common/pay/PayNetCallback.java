/*
 * PayNetClient calls one of these once per request, on the main thread.
 */
package com.common.pay;

public interface PayNetCallback<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
