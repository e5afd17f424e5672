/*
 * The user's age as the game answered it, kept in the store under "user_age".
 */
package com.jh.utils;

import com.common.common.UserAppHelper;
import com.common.common.utils.SharedPreferencesUtil;

public class AgeRestrictionUtil {
    /** Users younger than this get child-directed ads. */
    private static final int RESTRICTED_UNDER_AGE = 13;

    private static int age() {
        try {
            return Integer.parseInt(SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), "user_age", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean canReturnAge() {
        return age() >= 0;
    }

    public static boolean isAgeRestrictedUser() {
        int age = age();
        return age >= 0 && age < RESTRICTED_UNDER_AGE;
    }
}
