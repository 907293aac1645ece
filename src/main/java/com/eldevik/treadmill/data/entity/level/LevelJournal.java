/*
 * Pairs the id of a level a user obtained with the timestamp of obtaining it.
 */
package com.eldevik.treadmill.data.entity.level;

/**
 * 用户获得等级的对象
 */
public class LevelJournal {
    public int level;  // 等级ID
    public int timestamp;  // 获得等级时的时间戳
}
