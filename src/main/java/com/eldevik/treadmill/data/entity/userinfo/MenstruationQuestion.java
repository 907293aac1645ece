/*
 * Holds four questionnaire answers about a menstrual cycle and can carry them between Android
 * components as a Parcel or through Java serialization.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevik.treadmill.data.entity.recommend.AnswerContent;

import java.io.Serializable;

public class MenstruationQuestion implements Parcelable, Serializable {
    public AnswerContent menstrual_duration;
    public AnswerContent menstrual_period;
    public AnswerContent menstrual_begin;
    public AnswerContent menstrual_feeling;

    /**
     * Reads in the same order writeToParcel writes (feeling, duration, period, begin); changing
     * the order on one side only would load answers into the wrong fields. No no-argument
     * constructor is declared, so instances come from a Parcel or from deserialization.
     */
    public MenstruationQuestion(Parcel in) {
        menstrual_feeling = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrual_duration = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrual_period = in.readParcelable(AnswerContent.class.getClassLoader());
        menstrual_begin = in.readParcelable(AnswerContent.class.getClassLoader());
    }

    /**
     * Lets Android rebuild the object from a Parcel by handing it to the Parcel constructor.
     */
    public static final Creator<MenstruationQuestion> CREATOR = new Creator<MenstruationQuestion>() {
        @Override
        public MenstruationQuestion createFromParcel(Parcel in) {
            return new MenstruationQuestion(in);
        }

        @Override
        public MenstruationQuestion[] newArray(int size) {
            return new MenstruationQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(menstrual_feeling, flags);
        dest.writeParcelable(menstrual_duration, flags);
        dest.writeParcelable(menstrual_period, flags);
        dest.writeParcelable(menstrual_begin, flags);
    }
}
