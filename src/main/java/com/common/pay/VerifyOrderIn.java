/*
 * Request bean: sends a receipt to verify; Gson sends its fields as the JSON body.
 */
package com.common.pay;

import com.google.gson.Gson;

/**
 * toString returns the object's JSON, so concatenating or logging the object prints every field
 * that has been set.
 */
public class VerifyOrderIn {
    private String chnl;
    private String orderNo;
    private String platOrderNo;
    /**
     * quantity and orderType are ints, so they default to 0 and appear in the JSON even when never
     * set, unlike null strings, which Gson leaves out.
     */
    private int quantity;
    private String productId;
    private int orderType;
    private String credentials;
    private String pkgName;
    private String group;
    private String userId;
    private String clientId;

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public String toString() {
        // A new Gson with default settings is built on each call: field names become the JSON keys
        // and null fields are dropped.
        return new Gson().toJson(this);
    }
}
