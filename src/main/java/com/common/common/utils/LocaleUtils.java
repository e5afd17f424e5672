/*
 * Gives the language code of the first locale in the context's configuration, such as "en",
 * through a lazily created singleton.
 */
package com.common.common.utils;

import android.content.Context;

public class LocaleUtils {
    private static LocaleUtils instance;

    public static LocaleUtils getInstance() {
        if (instance == null) {
            instance = new LocaleUtils();
        }
        return instance;
    }

    public String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
