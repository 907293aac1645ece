/*
 * Describes one level: its id, the range of cumulative distance it covers as integer lower and
 * upper limits, a separate string form of that range, the points it grants and a text id. Nothing
 * in the class ties the string range to the two integer limits, so whoever sets one must keep the
 * others consistent.
 */
package com.eldevik.treadmill.data.entity.level;

public class Level {
    private int id;
    private int distance_lower_limit;  // 等级对应的累计跑量的范围的最小值
    private int distance_upper_limit;  // 对应的累计跑量的范围的最大值
    private int point;  // 等级分
    private String text;    // 等级文案ID

    private String distance_boundary;   // 等级对应的累计跑量的范围


    /**
     * These are plain field accessors with no checks; nothing here enforces lower limit <= upper
     * limit or a non-negative point value.
     */
    public int getDistance_upper_limit() {
        return distance_upper_limit;
    }

    public void setDistance_upper_limit(int distance_upper_limit) {
        this.distance_upper_limit = distance_upper_limit;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDistance_boundary() {
        return distance_boundary;
    }

    public void setDistance_boundary(String distance_boundary) {
        this.distance_boundary = distance_boundary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDistance_lower_limit() {
        return distance_lower_limit;
    }

    public void setDistance_lower_limit(int distance_lower_limit) {
        this.distance_lower_limit = distance_lower_limit;
    }
}
