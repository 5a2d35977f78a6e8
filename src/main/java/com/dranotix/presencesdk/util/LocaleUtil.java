/*
 * Builds an Accept-Language value from the default locale, turning, for example, en_US into en-US
 * and falling back to en-us when the string is empty.
 */
package com.dranotix.presencesdk.util;

import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtil {
    public static String getAcceptLanguageHeader() {
        Locale locale = Locale.getDefault();
        String localeString = locale.toString();
        if (localeString.contains("_")) {
            localeString = localeString.replace("_", "-");
        }
        if (TextUtils.isEmpty(localeString)) {
            localeString = "en-us";
        }
        return localeString;
    }
}
