/*
 * The status query's answer: each order asked about, with orderNo and payStatus.
 */
package com.common.pay;

import java.util.List;
import java.util.Map;

public class PayQryStatusOut extends NetResultBean {
    public List<Map<String, String>> orders;
}
