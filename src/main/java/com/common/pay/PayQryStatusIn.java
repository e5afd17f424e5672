/*
 * Request bean: asks for the status of orders; Gson sends its fields as the JSON body.
 */
package com.common.pay;

public class PayQryStatusIn {
    private String dbtId;
    private String appId;
    private String orderNos;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }
}
