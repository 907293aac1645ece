/*
 * Holds one bar's heat, distance, duration and pace values, its date label and its height.
 */
package com.eldevik.treadmill.data.entity.record;

/**
 * 柱状图中一根柱子的数据对象。
 */
public class HistoryStatisticsBar {
    public double heat;
    public double distance;
    public double duration;
    public double pace;
    public String dateText;
    public float height;
}
