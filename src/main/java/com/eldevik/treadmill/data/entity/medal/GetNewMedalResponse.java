/*
 * Lists newly earned medal ids with one shared timestamp for all of them.
 */
package com.eldevik.treadmill.data.entity.medal;

/**
 * 客户端获得新勋章的返回
 */
public class GetNewMedalResponse {
    public int[] new_medals;
    public int timestamp;
}
