/*
 * Holds three enums of app state; the enums carry only constants and no behaviour.
 */
package com.eldevik.treadmill.app;

public class AppEnum {

    public enum HeartRateState {
        NORMAL, INCREASE, REDUCED
    }

    /**
     * AppUserPreference.isLogin counts only LOGIN_SUCCEED and NEED_BEGINNER_GUIDE as logged in.
     */
    public enum LoginState {
        NOT_LOGIN, NEED_SET_INFORMATION, THIRD_PARTY_LOGIN, NEED_SYNC_USER_INFO, NEED_BEGINNER_GUIDE, LOGIN_SUCCEED, NOT_SET,
    }

    public enum TreadmillStateForHeartRate {
        RUNNING, PAUSE
    }
}
