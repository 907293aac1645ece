package com.eldevik.treadmill.data.entity.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reward the server offers after a lab feedback: whether there is one, the product to pay for
 * and the lab project it belongs to. Parcelable so the reward dialog keeps it in its arguments.
 */
public class Reward implements Parcelable {
    private boolean reward;
    private String product_code;
    private int project_code;

    public Reward(Parcel in) {
        reward = in.readByte() != 0;
        product_code = in.readString();
        project_code = in.readInt();
    }

    public boolean isReward() {
        return reward;
    }

    public String getProduct_code() {
        return product_code;
    }

    public int getProject_code() {
        return project_code;
    }

    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            return new Reward(in);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (reward ? 1 : 0));
        dest.writeString(product_code);
        dest.writeInt(project_code);
    }
}
