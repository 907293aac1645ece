/*
 * Validates a nickname by emptiness, length and a character pattern. Shows a toast that tells a
 * blank nickname apart from an otherwise invalid one. The differently cased method names only
 * delegate.
 */
package com.eldevik.treadmill.utils;

import android.text.TextUtils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;

import java.util.regex.Pattern;

/**
 * 昵称校验
 */
public class VerificationUtils {

    public static final int NICKNAME_MAX_LENGTH = 16;
    // 字母（含中文）、数字、下划线、短横线和中间的空格
    public static final Pattern NICKNAME_PATTERN = Pattern.compile("^[\\p{L}\\p{N}_\\-]+( [\\p{L}\\p{N}_\\-]+)*$");

    public static boolean isNicknameValid(String nickName) {
        // length() counts UTF-16 units, so a Chinese character counts as one toward the 16 and a
        // character outside the Basic Multilingual Plane counts as two.
        return !TextUtils.isEmpty(nickName)
                && nickName.length() <= NICKNAME_MAX_LENGTH
                && NICKNAME_PATTERN.matcher(nickName).matches();
    }

    public static boolean isValidNickName(String nickName) {
        return isNicknameValid(nickName);
    }

    /**
     * 空昵称提示填写，其他不合格的昵称提示不可用
     */
    public static void showNicknameError(String nickName) {
        // trim() makes a nickname of only spaces count as empty, so it gets the fill-in prompt
        // rather than the invalid-name prompt.
        if (TextUtils.isEmpty(nickName) || nickName.trim().isEmpty()) {
            AppToast.showToastById(R.string.str_7f110399);
        } else {
            AppToast.showToastById(R.string.str_7f110448);
        }
    }

    public static void showNickNameError(String nickName) {
        showNicknameError(nickName);
    }
}
