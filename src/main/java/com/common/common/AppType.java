/*
 * The kind of app this layer runs in; PayUtil's identity rule tells SDK apps from the others.
 */
package com.common.common;

public enum AppType {
    SDK, C_GAME_APP
}
