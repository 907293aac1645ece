/*
 * Parcelable bundle of ten AnswerContent answers, so the whole set can be passed between Android
 * components: goal, distance, duration, frequency, medical history, heart rate and four
 * menstrual-cycle answers. The Parcel constructor and writeToParcel must handle the fields in one
 * shared order. After rebuilding, the setters let callers replace single answers.
 */
package com.eldevik.treadmill.data.entity.recommend;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendAnswerData implements Parcelable {
    private AnswerContent goal;
    private AnswerContent distance;
    private AnswerContent duration;
    private AnswerContent frequency;
    private AnswerContent medicalhistory;
    private AnswerContent menstrualfeeling;
    private AnswerContent heartRate;
    private AnswerContent menstrualDuration;
    private AnswerContent menstrualPeriod;
    private AnswerContent menstrualBegin;

    /**
     * This is the only constructor, so instances come from a Parcel, either directly or through
     * CREATOR. Each readParcelable uses AnswerContent's class loader so the nested objects can be
     * created, and a field written as null comes back as null.
     */
    public RecommendAnswerData(Parcel in) {
        goal = in.readParcelable(AnswerContent.class.getClassLoader());
        distance = in.readParcelable(AnswerContent.class.getClassLoader());
        duration = in.readParcelable(AnswerContent.class.getClassLoader());
        frequency = in.readParcelable(AnswerContent.class.getClassLoader());
        medicalhistory = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrualfeeling = in.readParcelable(AnswerContent.class.getClassLoader());
        heartRate = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrualDuration = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrualPeriod = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrualBegin = in.readParcelable(AnswerContent.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed
     * array, e.g. when an array of these is read back from a Parcel.
     */
    public static final Creator<RecommendAnswerData> CREATOR = new Creator<RecommendAnswerData>() {
        @Override
        public RecommendAnswerData createFromParcel(Parcel in) {
            return new RecommendAnswerData(in);
        }

        @Override
        public RecommendAnswerData[] newArray(int size) {
            return new RecommendAnswerData[size];
        }
    };

    public AnswerContent getGoal() {
        return goal;
    }

    public void setGoal(AnswerContent goal) {
        this.goal = goal;
    }

    public AnswerContent getDistance() {
        return distance;
    }

    public void setDistance(AnswerContent distance) {
        this.distance = distance;
    }

    public AnswerContent getDuration() {
        return duration;
    }

    public void setDuration(AnswerContent duration) {
        this.duration = duration;
    }

    public AnswerContent getFrequency() {
        return frequency;
    }

    public void setFrequency(AnswerContent frequency) {
        this.frequency = frequency;
    }

    public AnswerContent getMedicalhistory() {
        return medicalhistory;
    }

    public void setMedicalhistory(AnswerContent medicalhistory) {
        this.medicalhistory = medicalhistory;
    }

    public AnswerContent getMenstrualfeeling() {
        return menstrualfeeling;
    }

    public void setMenstrualfeeling(AnswerContent menstrualfeeling) {
        this.menstrualfeeling = menstrualfeeling;
    }

    public AnswerContent getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(AnswerContent heartRate) {
        this.heartRate = heartRate;
    }

    public AnswerContent getMenstrualDuration() {
        return menstrualDuration;
    }

    public void setMenstrualDuration(AnswerContent menstrualDuration) {
        this.menstrualDuration = menstrualDuration;
    }

    public AnswerContent getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public void setMenstrualPeriod(AnswerContent menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public AnswerContent getMenstrualBegin() {
        return menstrualBegin;
    }

    public void setMenstrualBegin(AnswerContent menstrualBegin) {
        this.menstrualBegin = menstrualBegin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must mirror the constructor: goal, distance, duration, frequency,
     * medicalhistory, menstrualfeeling, heartRate, menstrualDuration, menstrualPeriod,
     * menstrualBegin. A new field must go in the same position on both sides, or every later field
     * is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on to each nested AnswerContent, so a return-value write reaches them
        // too.
        dest.writeParcelable(goal, flags);
        dest.writeParcelable(distance, flags);
        dest.writeParcelable(duration, flags);
        dest.writeParcelable(frequency, flags);
        dest.writeParcelable(medicalhistory, flags);
        dest.writeParcelable(menstrualfeeling, flags);
        dest.writeParcelable(heartRate, flags);
        dest.writeParcelable(menstrualDuration, flags);
        dest.writeParcelable(menstrualPeriod, flags);
        dest.writeParcelable(menstrualBegin, flags);
    }
}
