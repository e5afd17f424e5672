/*
 * The fix-order query's answer: the orders that are paid and still to be delivered.
 */
package com.common.pay;

import java.util.List;
import java.util.Map;

public class PayQryFixOrderOut extends NetResultBean {
    public List<Map<String, String>> orders;
}
