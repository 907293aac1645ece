/*
 * A question and its choices, parceled as the question string followed by the list of Answer
 * objects, each written by its own writeToParcel and read back through Answer.CREATOR; the
 * Serializable side serializes the same two fields, which works because Answer is Serializable
 * too.
 */
package com.eldevik.treadmill.data.entity.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A recommendation question with its choices. Parcelable for the question screens and
 * Serializable because it sits inside Menstruation.
 */
public class AnswerContent implements Parcelable, Serializable {
    private String question;
    private List<Answer> answers;

    public AnswerContent(Parcel in) {
        question = in.readString();
        // Must follow the question string, as writeToParcel writes the list second; a null list
        // written there comes back as null.
        answers = in.createTypedArrayList(Answer.CREATOR);
    }

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public static final Creator<AnswerContent> CREATOR = new Creator<AnswerContent>() {
        @Override
        public AnswerContent createFromParcel(Parcel in) {
            return new AnswerContent(in);
        }

        @Override
        public AnswerContent[] newArray(int size) {
            return new AnswerContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeTypedList(answers);
    }
}
