/*
 * The saved login record, as Gson reads it.
 */
package com.common.common.login;

public class UserInfo {
    public String userId;
}
