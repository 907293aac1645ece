/*
 * Describes one plan in the plan list: its name, training purpose, text, id, order, rest days,
 * duration, heart-rate range text, separate female and male total distances, and its ordered list
 * of ActionInfo actions. getDistance sums the distances of the actions rather than reading either
 * stored total. For parceling, writeToParcel and the private Parcel constructor share one fixed
 * field order, and the action list travels through ActionInfo's own parceling.
 */
package com.eldevik.treadmill.data.entity.plan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 计划列表中每个元素对应的实体
 */

public class Lesson implements Parcelable {

    private String total_heart_rate_range;


    private String name;
    /** 训练目的 */
    private String training_reason;
    private int total_distance_female;
    private String id;
    private int duration;
    private String text;
    private int rest_days;
    /**
     * order is not written to the parcel, so a Lesson rebuilt from a Parcel has a null order.
     */
    private String order;
    private int total_distance_male;
    /** 动作列表 */
    private List<ActionInfo> actions;

    /**
     * Values are read by position, so this order must match writeToParcel exactly. Swapping
     * total_distance_female and duration on one side only would put each value into the other
     * field.
     */
    private Lesson(Parcel in) {
        total_heart_rate_range = in.readString();
        name = in.readString();
        training_reason = in.readString();
        id = in.readString();
        total_distance_female = in.readInt();
        duration = in.readInt();
        text = in.readString();
        rest_days = in.readInt();
        total_distance_male = in.readInt();
        // Each action is rebuilt through ActionInfo.CREATOR, so it comes back without the speed
        // object and train_type, which ActionInfo does not parcel.
        actions = in.createTypedArrayList(ActionInfo.CREATOR);
    }

    public String getTotal_heart_rate_range() {
        return total_heart_rate_range;
    }

    public void setTotal_heart_rate_range(String totalHeartRateRange) {
        this.total_heart_rate_range = totalHeartRateRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTraining_reason() {
        return training_reason;
    }

    public void setTraining_reason(String training_reason) {
        this.training_reason = training_reason;
    }

    public int getTotal_distance_female() {
        return total_distance_female;
    }

    public void setTotal_distance_female(int total_distance_female) {
        this.total_distance_female = total_distance_female;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRest_days() {
        return rest_days;
    }

    public void setRest_days(int rest_days) {
        this.rest_days = rest_days;
    }


    public int getTotal_distance_male() {
        return total_distance_male;
    }

    public void setTotal_distance_male(int total_distance_male) {
        this.total_distance_male = total_distance_male;
    }

    public List<ActionInfo> getActions() {
        return actions;
    }

    public void setActions(List<ActionInfo> actions) {
        this.actions = actions;
    }

    /**
     * 计划总距离
     * @return distance
     */
    public int getDistance() {
        // Adds up the action distances; actions of 1000, 2000 and 500 give 3500, and an empty list
        // gives 0. If actions was never set it is null, and the loop throws a
        // NullPointerException.
        int distance_sum = 0;
        for (ActionInfo actionInfo : actions) {
            distance_sum += actionInfo.getDistance();
        }
        return distance_sum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(total_heart_rate_range);
        parcel.writeString(name);
        parcel.writeString(training_reason);
        parcel.writeString(id);
        parcel.writeInt(total_distance_female);
        parcel.writeInt(duration);
        parcel.writeString(text);
        parcel.writeInt(rest_days);
        parcel.writeInt(total_distance_male);
        // writeTypedList calls each ActionInfo's writeToParcel. A null list is written as a null
        // marker, which createTypedArrayList reads back as null.
        parcel.writeTypedList(actions);
    }

    /**
     * CREATOR is the static field Android uses to rebuild Lesson objects and arrays from a Parcel.
     */
    public final static Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel parcel) {
            return new Lesson(parcel);
        }

        @Override
        public Lesson[] newArray(int i) {
            return new Lesson[i];
        }
    };
}
