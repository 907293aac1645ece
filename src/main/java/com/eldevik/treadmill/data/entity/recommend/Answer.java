/*
 * Carries one question choice in two ways: as a Parcel, written int id then string value and read
 * back in the same order, and through Java serialization of both fields, which AnswerContent needs
 * when it is itself serialized.
 */
package com.eldevik.treadmill.data.entity.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One choice of a recommendation question: the id sent back as the answer and the text shown.
 */
public class Answer implements Parcelable, Serializable {
    private int id;
    private String value;

    /**
     * The only constructor takes a Parcel, so instances come from CREATOR or from deserialized
     * data.
     */
    public Answer(Parcel in) {
        id = in.readInt();
        value = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
    }
}
