/*
 * Turns a value into text and uses the fallback only for null.
 */
package com.common.common.utils;

public class StringUtil {

    public static String valueOf(Object value, String fallback) {
        return value == null ? fallback : String.valueOf(value);
    }
}
