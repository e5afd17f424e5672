/*
 * Request bean: reports a payment result; Gson sends its fields as the JSON body.
 */
package com.common.pay;

/**
 * Only setters are provided, so the fields are read back solely by reflective serialisation such
 * as Gson's; string fields never set stay null and are dropped by Gson's default settings.
 */
public class PayUpResultIn {
    private String dbtId;
    private String orderNo;
    private String payStatus;
    private String payDate;
    private String platOrderNo;
    private String resMsg;
    private String receipt;
    /**
     * amount and prodNum are primitives, so unlike the string fields they are never null: if never
     * set they default to 0 and are still written into the JSON.
     */
    private float amount;
    private String currency;
    private int prodNum;
    /**
     * orderType is a string here, while VerifyOrderIn holds its orderType as an int.
     */
    private String orderType;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProdNum(int prodNum) {
        this.prodNum = prodNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
