/*
 * The pay server's answer: its code ("0000" when done) and message.
 */
package com.common.pay;

public class NetResultBean {
    public String code;
    public String msg;
}
