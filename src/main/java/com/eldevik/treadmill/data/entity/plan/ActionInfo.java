/*
 * Describes one action of a training plan: slope, order, duration, distance, type, heart-rate
 * bounds, a speed reference and the speed value for the current user. Several values exist in two
 * fields, a camelCase one set through setters and a snake_case one that only the Parcel
 * constructor here writes. Each getter prefers the camelCase value unless that value is 0. Speed
 * comes either from an attached Speed object or by looking up the speed id in a supplied list.
 * Both paths choose the female or male value by UserInfoManager.getSex() and the inch or metric
 * form by MileUtils. Parceling writes and reads fields in one fixed order.
 */
package com.eldevik.treadmill.data.entity.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.utils.MileUtils;

import java.io.Serializable;
import java.util.List;

public class ActionInfo implements Parcelable, Serializable {
    private long id;
    private int slope;
    private int order;
    private int duration;
    private int type;
    private int distance;
    private int isAddition;
    /**
     * heartRateCeil and heart_rate_ceil hold the same bound in two spellings; getHeart_rate_ceil
     * falls back to heart_rate_ceil only when heartRateCeil is 0.
     */
    private int heartRateCeil;
    private int heart_rate_ceil;
    private int heartRateFloor;
    private int heart_rate_floor;
    /**
     * ship_speed_id and shipSpeedId work as a pair; assignShipSpeedId copies the first into the
     * second when the second is 0.
     */
    private int ship_speed_id;
    private int shipSpeedId;
    private String name;
    private int action_type;
    private int train_type;

    /**
     * speed and train_type are not parceled, so after an ActionInfo is rebuilt from a Parcel,
     * speed is null and train_type is 0 until they are set again.
     */
    private Speed speed;

    /**
     * Reads fields in exactly the order writeToParcel writes them. If either side changes without
     * the other, later values shift into the wrong fields.
     */
    private ActionInfo(Parcel in) {
        shipSpeedId = in.readInt();
        heartRateCeil = in.readInt();
        id = in.readLong();
        slope = in.readInt();
        order = in.readInt();
        duration = in.readInt();
        heartRateFloor = in.readInt();
        type = in.readInt();
        distance = in.readInt();
        heart_rate_ceil = in.readInt();
        ship_speed_id = in.readInt();
        heart_rate_floor = in.readInt();
        isAddition = in.readInt();
        name = in.readString();
        action_type = in.readInt();
    }

    public int getTrain_type() {
        return train_type;
    }

    public void setTrain_type(int train_type) {
        this.train_type = train_type;
    }

    /**
     * Reads from the attached speed object, so setSpeed must be called first; with a null speed
     * this throws a NullPointerException. Sex 0 selects the female values and any other value
     * selects the male ones, with the inch variants used when MileUtils reports miles.
     */
    public int getSpeed() {
        int speedValue;
        // 如果是女性
        if (UserInfoManager.getSex() == 0) {
            if (MileUtils.getInstance().isMile()) {
                speedValue = speed.getSpeed_female_inch();
            } else {
                speedValue = speed.getSpeedFemale();
            }
        } else {
            if (MileUtils.getInstance().isMile()) {
                speedValue = speed.getSpeed_male_inch();
            } else {
                speedValue = speed.getSpeedMale();
            }
        }
        return speedValue;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public int getShip_speed_id() {
        // Example: with shipSpeedId 0 and ship_speed_id 5 this returns 5; with shipSpeedId 3 it
        // returns 3 whatever ship_speed_id holds.
        return shipSpeedId == 0 ? ship_speed_id : shipSpeedId;
    }

    /**
     * Writes only the camelCase field, which then takes precedence over the snake_case value in
     * the getter.
     */
    public void setShip_speed_id(int ship_speed_id) {
        this.shipSpeedId = ship_speed_id;
    }

    public int getHeart_rate_ceil() {
        // A ceiling of 0 set through the setter cannot hide a non-zero heart_rate_ceil, because 0
        // triggers the fallback.
        return heartRateCeil == 0 ? heart_rate_ceil : heartRateCeil;
    }

    public void setHeart_rate_ceil(int heart_rate_ceil) {
        this.heartRateCeil = heart_rate_ceil;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSlope() {
        return slope;
    }

    public void setSlope(int slope) {
        this.slope = slope;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeart_rate_floor() {
        // Same fallback as the ceiling: heartRateFloor 0 yields heart_rate_floor.
        return heartRateFloor == 0 ? heart_rate_floor : heartRateFloor;
    }

    public void setHeart_rate_floor(int heart_rate_floor) {
        this.heartRateFloor = heart_rate_floor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getIsAddition() {
        return isAddition;
    }

    public void setIsAddition(int isAddition) {
        this.isAddition = isAddition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    /**
     * 通过SpeedId获取对应速度的名称
     */
    public String getActionSpeedNickname(List<Speed> planListSpeedList) {
        // Makes shipSpeedId match what getShip_speed_id would return before comparing; this
        // permanently changes the object.
        assignShipSpeedId();
        // Linear search in which the first Speed with a matching id wins. With no match the method
        // returns an empty string, and the list itself must not be null.
        for (Speed speed : planListSpeedList) {
            if (speed.getId() == shipSpeedId) {
                return speed.getNickname();
            }
        }
        return "";
    }

    /**
     * @param speedList 全部的速度
     */
    public int getSpeed(List<Speed> speedList) {
        // Same id resolution as getActionSpeedNickname, so both methods look up the same Speed
        // entry.
        assignShipSpeedId();
        for (Speed speed : speedList) {
            if (speed.getId() == shipSpeedId) {
                int speedValue;
                // 如果是女性
                if (UserInfoManager.getSex() == 0) {
                    if (MileUtils.getInstance().isMile()) {
                        speedValue = speed.getSpeed_female_inch();
                    } else {
                        speedValue = speed.getSpeedFemale();
                    }
                } else {
                    if (MileUtils.getInstance().isMile()) {
                        speedValue = speed.getSpeed_male_inch();
                    } else {
                        speedValue = speed.getSpeedMale();
                    }
                }
                return speedValue;
            }
        }
        // 0 means that no speed in the list has the resolved id.
        return 0;
    }

    /**
     * Fills shipSpeedId only while it is 0, so a value given through setShip_speed_id is never
     * overwritten.
     */
    private void assignShipSpeedId() {
        if (shipSpeedId == 0) {
            shipSpeedId = ship_speed_id;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor field by field. name is the only string
        // written, and neither train_type nor speed is written.
        parcel.writeInt(shipSpeedId);
        parcel.writeInt(heartRateCeil);
        parcel.writeLong(id);
        parcel.writeInt(slope);
        parcel.writeInt(order);
        parcel.writeInt(duration);
        parcel.writeInt(heartRateFloor);
        parcel.writeInt(type);
        parcel.writeInt(distance);
        parcel.writeInt(heart_rate_ceil);
        parcel.writeInt(ship_speed_id);
        parcel.writeInt(heart_rate_floor);
        parcel.writeInt(isAddition);
        parcel.writeString(name);
        parcel.writeInt(action_type);
    }

    /**
     * CREATOR is the static field Android uses to rebuild ActionInfo objects; Lesson passes it to
     * createTypedArrayList for its action list.
     */
    public final static Creator<ActionInfo> CREATOR = new Creator<ActionInfo>() {
        @Override
        public ActionInfo createFromParcel(Parcel parcel) {
            return new ActionInfo(parcel);
        }

        @Override
        public ActionInfo[] newArray(int i) {
            return new ActionInfo[i];
        }
    };

    @Override
    public String toString() {
        // Prints both spellings of each duplicated field and the raw speed object, not the values
        // the getters resolve; train_type is left out.
        return "ActionInfo{" +
                "id=" + id +
                ", slope=" + slope +
                ", order=" + order +
                ", duration=" + duration +
                ", type=" + type +
                ", distance=" + distance +
                ", isAddition=" + isAddition +
                ", heartRateCeil=" + heartRateCeil +
                ", heartRateFloor=" + heartRateFloor +
                ", heart_rate_ceil=" + heart_rate_ceil +
                ", heart_rate_floor=" + heart_rate_floor +
                ", ship_speed_id=" + ship_speed_id +
                ", shipSpeedId=" + shipSpeedId +
                ", name='" + name + '\'' +
                ", action_type=" + action_type +
                ", speed=" + speed +
                '}';
    }
}
