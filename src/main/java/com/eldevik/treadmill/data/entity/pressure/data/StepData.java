/*
 * Describes one detected foot contact: the sample positions where it starts, peaks and ends, the
 * peak pressure, the ground contact time, and which foot and which part of it. Values are set only
 * through the constructor and there are no setters.
 */
package com.eldevik.treadmill.data.entity.pressure.data;

public class StepData {
    /**
     * Front or back of the foot; toString gives the Chinese labels for front, back and unknown.
     */
    public enum FrontBackFeet {
        FRONT, BACK, UNKNOWN;

        @Override
        public String toString() {
            // Comparing ordinals gives the same result as comparing the constants themselves,
            // since each enum constant has its own ordinal.
            if (FRONT.ordinal() == this.ordinal()) return "前";
            else if (BACK.ordinal() == this.ordinal()) return "后";
            else return "未知";
        }
    }

    /**
     * Left or right foot; toString gives the Chinese labels for left, right and unknown.
     */
    public enum LeftRightFeet {
        LEFT, RIGHT, UNKNOWN;

        @Override
        public String toString() {
            if (LEFT.ordinal() == this.ordinal()) return "左";
            else if (RIGHT.ordinal() == this.ordinal()) return "右";
            else return "未知";
        }
    }

    // 开始位置
    private int startPosition;
    // 结束位置
    private int endPosition;
    private int peakPosition;
    private int peakPressure;
    // 触地时间
    private int groundTouchTime;

    private FrontBackFeet frontBackFeet;
    private LeftRightFeet leftRightFeet;


    /**
     * Argument order differs from field order: ground contact time comes fourth, before the two
     * foot enums, and peak pressure comes last.
     */
    public StepData(int startPosition, int endPosition, int peakPosition, int groundTouchTime
            , LeftRightFeet leftRightFeet, FrontBackFeet frontBackFeet, int peakPressure) {
        this.groundTouchTime = groundTouchTime;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.peakPosition = peakPosition;
        this.leftRightFeet = leftRightFeet;
        this.frontBackFeet = frontBackFeet;
        this.peakPressure = peakPressure;
    }

    public int getGroundTouchTime() {
        return groundTouchTime;
    }


    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public int getPeakPosition() {
        return peakPosition;
    }

    public int getPeakPressure() {
        return peakPressure;
    }

    public LeftRightFeet getLeftRightFeet() {
        return leftRightFeet;
    }

    /**
     * The name has a lower-case f; it returns the front/back value given to the constructor.
     */
    public FrontBackFeet getfrontBackFeet() {
        return frontBackFeet;
    }
}
