/*
 * The user's consent to personalised ads, kept in the store; allowed until refused.
 */
package com.jh.utils;

import android.content.Context;

import com.common.common.utils.SharedPreferencesUtil;

public class PersonalAdsUtil {
    private static PersonalAdsUtil instance;

    public static PersonalAdsUtil getInstance() {
        if (instance == null) {
            instance = new PersonalAdsUtil();
        }
        return instance;
    }

    public boolean isAllowPersonalAds(Context context) {
        return SharedPreferencesUtil.getInstance().getBoolean("allow_personal_ads", true);
    }
}
