/*
 * Carries a smart band gesture reading as an int array. Constants cover swipe speed changes (±1),
 * belt movement (±2), resume (6) and stop (8).
 */
package com.eldevik.treadmill.data.entity.event;

// 智能手环，手势控制event
public class BandDataChangeEvent {
    /**
     * The array reference is kept as passed, not copied.
     */
    private final int[] data;
    // 左右滑动加速和减速
    public static final int LEFT = -1;
    public static final int RIGHT = 1;
    // 前后转动布带
    public static final int LEFT_KEEP = -2;
    public static final int RIGHT_KEEP = 2;
    // 暂停和恢复
    public static final int RESUME = 6;
    public static final int STOP = 8;

    public BandDataChangeEvent(int[] data) {
        this.data = data;
    }

    public int[] getData() {
        return data;
    }
}
