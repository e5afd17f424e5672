/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the domains that later ad requests go to.
 */
package com.dorlebex.sdk.api.server_connect;

public class BaseConnectionClient {
    static String domain;
    static String waterfallDomain;

    public static void updateDomain(String newDomain) {
        domain = newDomain;
    }

    public static void updateWaterfallDomain(String newDomain) {
        waterfallDomain = newDomain;
    }
}
