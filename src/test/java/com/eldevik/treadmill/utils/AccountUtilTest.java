/*
 * Checks each AccountUtil validator in turn: an empty input gives the fill-in message, a malformed
 * one gives the format message, and a well-formed one passes. Every message is compared with the
 * app's own string resources, so the test holds in any locale.
 */
package com.eldevik.treadmill.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.eldevik.treadmill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {
    @Test
    public void eachLoginInputReportsEmptyThenMalformedAndPassesWhenWellFormed() {
        Application app = RuntimeEnvironment.getApplication();
        // Null is treated like an empty phone number, not as a crash.
        assertEquals(app.getString(R.string.fill_phone_number), AccountUtil.validatePhone(null).getErrorText());
        assertEquals(app.getString(R.string.phone_format_error), AccountUtil.validatePhone("phone").getErrorText());
        assertTrue(AccountUtil.validatePhone("13812345678").getCorrectFormat());
        // A passing result carries an empty error text, not null.
        assertEquals("", AccountUtil.validatePhone("13812345678").getErrorText());

        assertEquals(app.getString(R.string.fill_email), AccountUtil.validateEmail("").getErrorText());
        assertEquals(app.getString(R.string.Mailbox_format_error), AccountUtil.validateEmail("ann").getErrorText());
        assertTrue(AccountUtil.validateEmail("ann.lee@mail.com").getCorrectFormat());

        assertEquals(app.getString(R.string.password_hint), AccountUtil.validatePassword("").getErrorText());
        assertTrue(AccountUtil.validatePassword("secret1").getCorrectFormat());

        assertEquals(app.getString(R.string.fill_verify_code), AccountUtil.validateVerifyCode("").getErrorText());
        // A single digit is accepted, so the check is for presence, not length.
        assertTrue(AccountUtil.validateVerifyCode("0").getCorrectFormat());
    }
}
