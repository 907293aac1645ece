/*
 * Checks that the saved language starts unset and then follows the system locale, and that
 * choosing a language stores it and applies it to the application's resources configuration. The
 * default locale and locale list are pinned to US English for the test and put back in the finally
 * block, so later tests see the original system locale.
 */
package com.eldevik.treadmill.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.app.AppPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {
    /**
     * Runs before and after each test so a language saved here cannot leak into another test.
     */
    @Before
    @After
    public void resetPreferences() {
        FakeBackend.resetAppState();
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedAndUnsetFollowsTheSystem() {
        Application app = RuntimeEnvironment.getApplication();
        Locale system = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            android.os.LocaleList.setDefault(new android.os.LocaleList(Locale.US));
            // "not_set" is what the preference holds before any choice.
            assertEquals("not_set", AppPreferenceManager.getLanguage());
            LanguageUtils.applySavedLanguage();
            assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
            assertEquals("en", LanguageUtils.getLangShort());

            LanguageUtils.setLanguage("zh");
            assertEquals("zh", AppPreferenceManager.getLanguage());
            assertEquals("zh", app.getResources().getConfiguration().locale.getLanguage());

            // With "zh" saved and the system list switched to China, the short code, the request
            // parameter and the locale code read "ch", "lang=ch" and "zh_cn".
            android.os.LocaleList.setDefault(new android.os.LocaleList(Locale.CHINA));
            assertEquals("ch", LanguageUtils.getLangShort());
            assertEquals("lang=ch", LanguageUtils.getLangParam());
            assertEquals("zh_cn", LanguageUtils.getLocaleCode());
        } finally {
            Locale.setDefault(system);
            android.os.LocaleList.setDefault(new android.os.LocaleList(system));
        }
    }
}
