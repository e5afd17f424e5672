/*
 * Single-method callback that receives an order's details as T.
 */
package com.common.pay;

public interface OrderInfoCallback<T> {
    void onOrderInfo(T info);
}
