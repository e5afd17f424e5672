/*
 * The refund query's answer: the refunded orders of this device.
 */
package com.common.pay.response;

import com.common.pay.NetResultBean;

import java.util.List;
import java.util.Map;

public class PayQryRefundProductOut extends NetResultBean {
    public List<Map<String, String>> orders;
}
