/*
 * The new order's answer: the order number the server gave it.
 */
package com.common.pay;

public class PayNewOrderOut extends NetResultBean {
    public String orderNo;
}
