/*
 * Reduces the device locale to Chinese or English and applies a chosen language to the
 * application's resources. isChinese and the request helpers read the system language, not the
 * saved choice. applySavedLanguage uses the stored preference unless it is "not_set", and
 * setLanguage applies a language and then stores it.
 */
package com.eldevik.treadmill.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Depends only on the system locale, so a user who picked English on a Chinese device still
     * gets the Chinese parameters.
     */
    public static boolean isChinese() {
        return getSystemLanguage().startsWith("zh");
    }

    public static String getLangParam() {
        if (isChinese()) {
            return "lang=ch";
        }
        return "lang=en";
    }

    public static String getLangShort() {
        if (isChinese()) {
            return "ch";
        }
        return "en";
    }

    public static String getLocaleCode() {
        if (isChinese()) {
            return "zh_cn";
        }
        return "en_us";
    }

    public static void applySavedLanguage() {
        String language = AppPreferenceManager.getLanguage();
        if ("not_set".equalsIgnoreCase(language)) {
            language = getSystemLanguage();
        }
        applyLanguage(language);

    }

    public static void setLanguage(String language) {
        applyLanguage(language);
        AppPreferenceManager.setLanguage(language);
    }

    /**
     * Only two results: "zh_CN" or "zh_TW" gives "zh", and any other locale, for example "fr_FR",
     * gives "en".
     */
    public static String getSystemLanguage() {
        Locale locale;
        // From API 24 the first entry of the user's locale list is used; older versions use the
        // JVM default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale.toString().startsWith("zh")) {
            return "zh";
        }
        return "en";
    }

    public static Locale getLocale() {
        return new Locale(getSystemLanguage());
    }

    public static void applyLanguage(String language) {
        // Only a language code is set, with no country, on the Resources of the AppHolder context.
        Locale myLocale = new Locale(language);
        Resources res = AppHolder.getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
