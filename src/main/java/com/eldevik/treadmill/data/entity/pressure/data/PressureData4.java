/*
 * Four-zone pressure sample (left and right, front and back of the foot), built from four strings
 * or four ints plus a timestamp. The average, left and right readings are integer means of the
 * zones, so fractions are dropped.
 */
package com.eldevik.treadmill.data.entity.pressure.data;

import java.util.Locale;

public class PressureData4 extends BasePressureData {

    // 左前脚掌
    private int leftFront;
    // 右前脚掌
    private int rightFront;
    // 左后脚掌
    private int leftBack;
    // 右后脚掌
    private int rightBack;


    public PressureData4(String[] str, long time)  {
        super();
        // The array must hold exactly four values in the order left front, right front, left back,
        // right back; otherwise the constructor returns with every zone and mTime left at 0.
        if (str.length != 4) {
            return;
        }
        leftFront = Integer.parseInt(str[0]);
        rightFront = Integer.parseInt(str[1]);
        leftBack = Integer.parseInt(str[2]);
        rightBack = Integer.parseInt(str[3]);
        mTime = time;
    }

    public PressureData4(int leftFront, int rightFront, int leftBack, int rightBack, long time) {

        this.leftFront = leftFront;
        this.rightFront = rightFront;
        this.leftBack = leftBack;
        this.rightBack = rightBack;
        mTime = time;
    }

    @Override
    public int getAverage() {
        // Integer division truncates: zones 10, 11, 12 and 14 sum to 47, which gives 11.
        return (leftFront + rightFront + leftBack + rightBack) / 4;
    }

    @Override
    public int getLeft() {
        // Mean of the two left zones, e.g. (10 + 12) / 2 = 11.
        return (leftFront + leftBack) / 2;
    }

    @Override
    public int getRight() {
        return (rightBack + rightFront) / 2;
    }

    public int getLeftFront() {
        return leftFront;
    }

    public int getLeftBack() {
        return leftBack;
    }

    public int getRightFront() {
        return rightFront;
    }

    public int getRightBack() {
        return rightBack;
    }

    @Override
    public String toString() {
        // Prints left front, left back, right front, right back, which is not the order the string
        // constructor reads, so parsing "1","2","3","4" prints 1,3,2,4.
        return String.format(Locale.US, "%d,%d,%d,%d", leftFront, leftBack, rightFront, rightBack);
    }
}
