/*
 * Checks account input strings against three anchored regular expressions. Each check returns
 * false for null instead of throwing, so callers can pass raw field text straight in.
 */
package com.eldevik.treadmill.utils;

import java.util.regex.Pattern;

/**
 * 账号格式校验：手机号、邮箱、密码
 */
public class HttpConst {

    // 中国大陆手机号：1 开头的 11 位数字
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");
    public static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    // 密码：6~20 位字母、数字或符号，不含空白
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^\\S{6,20}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
