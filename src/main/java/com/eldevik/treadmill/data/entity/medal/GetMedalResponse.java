/*
 * Links one event id to the ids of medals newly earned through it.
 */
package com.eldevik.treadmill.data.entity.medal;

/**
 * 请求某个事件获得的勋章的返回
 */
public class GetMedalResponse {
    public int event_id;
    public int[] new_medals;
    public int timestamp; // 获得勋章的时间戳
}
