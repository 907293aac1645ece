/*
 * Holds one interval's rowing figures as private float fields: stroke distance, energy, power,
 * total work, average and maximum pull, and boat travel.
 */
package com.eldevik.treadmill.data.entity.row;

public class OneRowingDataBean {
    private float distance;//此段时间桨叶结束帆船伸直时的划动距离
    private float Calories;//这段时间的消耗能量
    private float power;//此段时间的能量
    private float productWork;//此段时间的总功
    private float avaPull;
    private float maxPull;
    private float mileage;//帆船的移动距离

}
