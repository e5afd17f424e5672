/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the app properties that the ad server answers with.
 */
package com.dorlebex.sdk.api.general.utils;

public class PropertiesObj {
    private final String sdkStyleVersion;
    private final boolean shouldEnableChromeDebug;
    private final String gpsFeedApiDomain;
    private final String waterfallDomain;

    public PropertiesObj(String sdkStyleVersion, boolean shouldEnableChromeDebug, String gpsFeedApiDomain, String waterfallDomain) {
        this.sdkStyleVersion = sdkStyleVersion;
        this.shouldEnableChromeDebug = shouldEnableChromeDebug;
        this.gpsFeedApiDomain = gpsFeedApiDomain;
        this.waterfallDomain = waterfallDomain;
    }

    public String getSdkStyleVersion() {
        return sdkStyleVersion;
    }

    public boolean getShouldEnableChromeDebug() {
        return shouldEnableChromeDebug;
    }

    public String getGPSFeedApiDomain() {
        return gpsFeedApiDomain;
    }

    public String getWaterfallDomain() {
        return waterfallDomain;
    }
}
