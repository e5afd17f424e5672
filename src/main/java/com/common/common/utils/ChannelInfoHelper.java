/*
 * The channel flags that the build sets.
 */
package com.common.common.utils;

import com.common.common.ConfigReader;

/**
 * A lazily created singleton with no fields; every getter reads only build settings, so any
 * instance gives the same answers.
 */
public class ChannelInfoHelper {
    private static ChannelInfoHelper instance;

    public static ChannelInfoHelper getInstance() {
        if (instance == null) {
            instance = new ChannelInfoHelper();
        }
        return instance;
    }

    /**
     * Each getter passes the upper-case name of its setting, matching an AdsConstant field such as
     * CHNL_FLAG, with "" as the fallback.
     */
    public String getChnlFlag() {
        return ConfigReader.getStringConfig("CHNL_FLAG", "");
    }

    public String getChnlCountry() {
        return ConfigReader.getStringConfig("CHNL_COUNTRY", "");
    }

    public String getChnlAb() {
        return ConfigReader.getStringConfig("CHNL_AB", "");
    }

    public String getChnlAzb() {
        return ConfigReader.getStringConfig("CHNL_AZB", "");
    }

    public String getChnl2Flag() {
        return ConfigReader.getStringConfig("CHNL2_FLAG", "");
    }
}
