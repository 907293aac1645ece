/*
 * One daily activity record: a timestamp with heat, distance and duration, all as ints.
 */
package com.eldevik.treadmill.data.entity.userinfo;

public class OtherUserBar {
    public int timestamp;
    public int heat;
    public int distance;
    public int duration;
}
