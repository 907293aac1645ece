/*
 * Base for one timed pressure sample: subclasses compute the average, left and right readings, and
 * mTime starts at 0.
 */
package com.eldevik.treadmill.data.entity.pressure.data;

public abstract class BasePressureData {

    public long mTime = 0;


    public abstract int getAverage();

    public abstract int getLeft();

    public abstract int getRight();

    public long getTime() {
        return mTime;
    }
}
