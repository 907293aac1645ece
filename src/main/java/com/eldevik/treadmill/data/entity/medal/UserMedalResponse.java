/*
 * Holds the user's medals in a private array named data; getMedals returns that same array, which
 * is null if nothing assigned it.
 */
package com.eldevik.treadmill.data.entity.medal;

/**
 * 查询用户已有的勋章
 */
public class UserMedalResponse {
    private ResponseMedal[] data;

    public ResponseMedal[] getMedals() {
        return data;
    }
}
