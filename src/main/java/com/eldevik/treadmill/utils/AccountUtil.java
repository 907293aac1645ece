/*
 * Validates phone, email, verification-code and password input and returns a pass flag with a
 * localized error message. Each check tests for emptiness first. Phone, email and password then go
 * through the matching HttpConst format check, while the verification code only has to be
 * non-empty. A passing result carries an empty error text, and callers read correctFormat and show
 * errorText when it is false.
 */
package com.eldevik.treadmill.utils;

import android.text.TextUtils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;

public class AccountUtil {
    // 手机号验证
    public static AccountUtilResult validatePhone(String phone){
        // TextUtils.isEmpty is true for both null and "", so null input returns the fill-in
        // message and never reaches HttpConst.
        if (TextUtils.isEmpty(phone)) {
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.fill_phone_number));
        } else if (!HttpConst.isValidPhone(phone)){
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.phone_format_error));
        }else {
            return new AccountUtilResult(true, "");
        }
    }

    // 邮箱验证
    public static AccountUtilResult validateEmail(String email){
        if (TextUtils.isEmpty(email)) {
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.fill_email));
        } else if (!HttpConst.isValidEmail(email)){
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.Mailbox_format_error));
        }else {
            return new AccountUtilResult(true, "");
        }
    }

    // 验证码验证
    public static AccountUtilResult validateVerifyCode(String verifyCode){
        // Any non-empty code passes, since no length or format check is made.
        if (TextUtils.isEmpty(verifyCode)) {
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.fill_verify_code));
        }else {
            return new AccountUtilResult(true, "");
        }
    }

    // 密码验证
    public static AccountUtilResult validatePassword(String password){
        if (TextUtils.isEmpty(password)) {
            // An empty password returns the password hint string as its error text.
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.password_hint));
        } else if (!HttpConst.isValidPassword(password)){
            return new AccountUtilResult(false, AppHolder.getContext().getString(R.string.password_error));
        }else {
            return new AccountUtilResult(true, "");
        }
    }

    /**
     * Holds one validation outcome; both fields are final, and the getters return the same public
     * fields.
     */
    public static class AccountUtilResult {
        public final boolean correctFormat;
        public final String errorText;

        public AccountUtilResult(boolean correctFormat, String errorText) {
            this.correctFormat = correctFormat;
            this.errorText = errorText;
        }

        public boolean getCorrectFormat() {
            return correctFormat;
        }

        public String getErrorText() {
            return errorText;
        }
    }




}
