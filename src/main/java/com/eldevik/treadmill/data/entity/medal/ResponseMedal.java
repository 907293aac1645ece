/*
 * Pairs an earned medal's id with the timestamp at which it was earned.
 */
package com.eldevik.treadmill.data.entity.medal;

public class ResponseMedal {
    public int  medal_id;
    public int timestamp;  // 获得勋章时候的时间戳
}
