/*
 * The business names that server requests carry so the server knows which service they are for.
 */
package com.common.common;

public enum HostConstants {
    FEEDBACK("feedback");

    private final String bizName;

    HostConstants(String bizName) {
        this.bizName = bizName;
    }

    public String getBizName() {
        return bizName;
    }
}
