/*
 * Describes one step of a running plan: how long or far it lasts, its speed, its slope and a
 * heart-rate band, plus flags for cool-down and add-on steps. The constructors normalize the end
 * condition so that -1 means unset. The ActionInfo constructor converts plan data, looking speeds
 * up in the sport mode's speed list and turning percentage heart-rate limits into beats per
 * minute. isFinished then compares a running action's progress against whichever end condition is
 * set, checking distance first.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.plan.ActionInfo;
import com.eldevik.treadmill.data.entity.plan.Speed;
import com.eldevik.treadmill.data.entity.plan.SpeedList;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.FileUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class ActionModel implements Serializable {

    /**
     * Initialized before any constructor body runs, so every instance reads the user's age and
     * resting heart rate when it is created, and the reserve is ready when the ActionInfo
     * constructor computes the limits.
     */
    public final int heartRateReserve = calcHeartRateReserve();
    public int duration = -1;
    public int distance = -1;
    public String name;
    public String speedNickname;
    public int speed;
    public int slope;
    /** 心率下限 */
    public int heartRateLowerLimit = -1;
    /** 心率上限 */
    public int heartRateUpperLimit = -1;
    /** 动作类型，3-整理放松 */
    public int type;
    /** 1-附加动作 */
    public int isAddition;

    /**
     * Distance and duration stay at -1, so isFinished always returns false for this action; speed
     * 30 and slope 0 are fixed defaults.
     */
    public ActionModel() {
        //action finish check when distance = -1
        speedNickname = AppHolder.getInstance().getString(R.string.text_free);
        speed = 30;
        slope = 0;
    }

    public ActionModel(int speed, int slope) {
        distance = -1;
        duration = -1;
        speedNickname = AppHolder.getInstance().getString(R.string.text_free);
        this.speed = speed;
        this.slope = slope;
    }

    /**
     * Any non-positive distance or duration is stored as -1, marking that end condition unset; for
     * example (0, 600, 40, 2) gives a duration-only action of 600.
     */
    public ActionModel(int distance, int duration, int speed, int slope) {
        if(distance <= 0) {
            this.distance = -1;
        } else {
            this.distance = distance;
        }
        if(duration <= 0) {
            this.duration = -1;
        } else {
            this.duration = duration;
        }
        speedNickname = AppHolder.getInstance().getString(R.string.text_free);
        this.speed = speed;
        this.slope = slope;
    }

    public ActionModel(ActionInfo action, SportMode sportMode) {

        if(action.getDuration() > 0) {
            duration = action.getDuration();
        }
        if(action.getDistance() > 0) {
            distance = action.getDistance();
        }

        List<Speed> speedList = SpeedList.getSpeedList(sportMode);

        name = action.getName();
        speedNickname = action.getActionSpeedNickname(speedList);
        // Video lesson runs take the action's own speed value, while other modes resolve it
        // through the speed list; both results are rounded to the nearest integer.
        if (sportMode == SportMode.VIDEO_LESSON_RUN) {
            speed = Math.round(action.getSpeed());
        } else {
            speed = Math.round(action.getSpeed(speedList));
        }
        slope = action.getSlope();
        type = action.getType();
        isAddition = action.getIsAddition();

        heartRateLowerLimit = calcHeartRateLowerLimit(action);
        heartRateUpperLimit = calcHeartRateUpperLimit(action);
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getSpeed() {
        return speed;
    }

    public int getHeartRateLowerLimit() {
        return heartRateLowerLimit;
    }

    public int getHeartRateUpperLimit() {
        return heartRateUpperLimit;
    }

    public int getSlope() {
        return slope;
    }

    public String getName() {
        return name;
    }

    public String getSpeedNickname() {
        return speedNickname;
    }

    public boolean isAddition() {
        return isAddition == 1;
    }

    public boolean isCoolDown() {
        return type == 3;
    }

    /**
     * Distance wins when both are set: with distance 1000 and duration 300, only actionDistance >=
     * 1000 ends the action. Duration must be strictly exceeded, so a duration of 300 finishes at
     * 301. With neither set, the action never finishes here.
     */
    public boolean isFinished(int actionDistance, int actionDuration) {
        if(distance > 0) {
            return actionDistance >= distance;
        } else if (duration > 0) {
            return actionDuration > duration;
        } else {
            return false;
        }
    }

    /**
     * A negative floor is passed through unchanged. Otherwise the floor is a percentage of the
     * heart-rate reserve, added to the resting rate; for example floor 60, reserve 120 and resting
     * 70 give (int)(0.6 * 120) + 70 = 142.
     */
    public final int calcHeartRateLowerLimit(ActionInfo action) {
        if (action.getHeart_rate_floor() < 0) {
            return action.getHeart_rate_floor();
        } else {
            return (int) (action.getHeart_rate_floor() / 100.0f * heartRateReserve) + FileUtils.getRestingHeartRate();
        }
    }

    /**
     * Same rule as the lower limit, applied to the ceiling; a ceiling of 80 with reserve 120 and
     * resting 70 gives 96 + 70 = 166.
     */
    public final int calcHeartRateUpperLimit(ActionInfo action) {
        if (action.getHeart_rate_ceil() < 0) {
            return action.getHeart_rate_ceil();
        } else {
            return (int) (action.getHeart_rate_ceil() / 100.0f * heartRateReserve) + FileUtils.getRestingHeartRate();
        }
    }

    /**
     * 最大可用心率 - 静息心率
     * 最大可用心率 = 220 - 年龄
     */
    public final int calcHeartRateReserve() {
        // Example: age 30 and resting rate 70 give 190 - 70 = 120.
        int maxHeartRate = 220 - UserInfoManager.getAge();
        int restingHeartRate = FileUtils.getRestingHeartRate();
        return maxHeartRate - restingHeartRate;
    }

    @Override
    public String toString() {
        // Locale.CHINA fixes the number formatting regardless of the device locale.
        String str = String.format(Locale.CHINA, "duration: %d\n", duration)
                + String.format(Locale.CHINA, "distance: %d\n", distance)
                + String.format(Locale.CHINA, "name: %s\n", name)
                + String.format(Locale.CHINA, "speedNickname: %s\n", speedNickname)
                + String.format(Locale.CHINA, "speed: %d\n", speed)
                + String.format(Locale.CHINA, "slope: %d\n", slope)
                + String.format(Locale.CHINA, "heartRateLowerLimit: %d\n", heartRateLowerLimit)
                + String.format(Locale.CHINA, "heartRateUpperLimit: %d\n", heartRateUpperLimit);
        return str;
    }
}
