/*
 * Holds one set of live treadmill readings (status, speed, heart rate, slope, target speed and
 * cumulative counters) and merges new readings from the device into it. setTreadmillDataInfo
 * copies the plain readings every time. How it handles duration, distance, energy and steps
 * depends on the speed-up option and on whether a run start time is stored. A start timestamp
 * taken when the object is created limits how large the counters may be while no run has started.
 */
package com.eldevik.treadmill.data.entity.treadmill;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.BaseModel;

/**
 * 跑步机跑步数据
 */

public class TreadmillDataInfo extends BaseModel{
    /**
     * Creation time in milliseconds, used only to work out the largest duration the device may
     * plausibly report.
     */
    private long startTimeStamp;
    public int status;
    public int speed;
    public int heartRate;
    public int duration;      //单位是秒
    public float distance;      //单位是米
    public int slope;
    public int energy;            //产生的能量
    public int targetSpeed;

    public int steps;       //步数
    public int cadence;     //步频

    public TreadmillDataInfo() {
        startTimeStamp = System.currentTimeMillis();
    }

    /**
     * The start timestamp is copied before the merge so the duration limit is based on the
     * source's creation time, not on the time of this copy.
     */
    public TreadmillDataInfo(TreadmillDataInfo treadmillDataInfo) {
        startTimeStamp = treadmillDataInfo.startTimeStamp;
        setTreadmillDataInfo(treadmillDataInfo);
    }

    /*
    对跑步机上报的数据进行校验
     */
    public void setTreadmillDataInfo(TreadmillDataInfo treadmillDataInfo) {
        // These five readings are always taken as reported, even when the cumulative counters
        // below are rejected.
        status = treadmillDataInfo.status;
        speed = treadmillDataInfo.speed;
        heartRate = treadmillDataInfo.heartRate;
        slope = treadmillDataInfo.slope;
        targetSpeed = treadmillDataInfo.targetSpeed;

        // An option of 1 means no multiplier: while a run is active the counters are taken as
        // reported, otherwise they are checked first.
        if (AppPreferenceManager.getSpeedUpOption() == 1) {
            if (AppPreferenceManager.getStartRunTime() > 0) {
                // 跑步中
                distance = treadmillDataInfo.distance;
                duration = treadmillDataInfo.duration;
                energy = treadmillDataInfo.energy;
                steps = treadmillDataInfo.steps;
            } else {
                long now = System.currentTimeMillis();
                // The allowed duration is the seconds since creation plus a 100-second margin, for
                // example 20 s after creation it is 120.
                int durationMax = (int) ((now - startTimeStamp) / 1000.0f + 100);
                //若跑步机的duration大于计算值，则返回
                if (treadmillDataInfo.duration > durationMax) {
                    // The early returns skip only the counter updates, because status, speed,
                    // heart rate, slope and target speed are already set.
                    return;
                }
                //若跑步机的distance大于按30km/h计算的值，则返回
                if (treadmillDataInfo.distance > durationMax * 30 * 1000.0f / 3600f) {
                    return;
                }
                // Values that pass the checks are kept only when they are larger, so the counters
                // never go down here, and steps is not updated in this branch.
                if (duration < treadmillDataInfo.duration) {
                    duration = treadmillDataInfo.duration;
                }
                if (distance < treadmillDataInfo.distance) {
                    distance = treadmillDataInfo.distance;
                }
                if (energy < treadmillDataInfo.energy) {
                    energy = treadmillDataInfo.energy;
                }
            }
        } else {
            // Any other option value multiplies energy, distance and duration, for example option
            // 2 and a reported distance of 150 give 300, and steps is not updated here either.
            int speedUp = AppPreferenceManager.getSpeedUpOption();
            energy = treadmillDataInfo.energy * speedUp;
            distance = treadmillDataInfo.distance * speedUp;
            duration = treadmillDataInfo.duration * speedUp;
        }
    }

    public boolean isRunning() {
        return true;
    }

    public double getSpeedForKilometers() {
        // Speed is stored in tenths, so 85 gives 8.5.
        return speed / 10.0;
    }

    public int getDistanceForMeters() {
        // Drops the fractional part, so 12.9 gives 12.
        return (int)distance;
    }
    public double getTargetSpeedForKilometers() {
        // Target speed is also stored in tenths, so 60 gives 6.0.
        return targetSpeed / 10.0;
    }

    @Override
    public String toString() {
        return "TreadmillDataInfo{" +
                "status=" + status +
                ", speed=" + speed +
                ", duration=" + duration +
                ", distance=" + distance +
                ", energy=" + energy +
                ", data=" + heartRate +
                ", slope=" + slope +
                '}';
    }
}
