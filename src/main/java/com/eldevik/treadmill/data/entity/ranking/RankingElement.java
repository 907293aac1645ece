/*
 * One leaderboard row (rank, nickname, user id, distance) that moves between Android components as
 * a Parcelable. It can only be built from a Parcel, and CREATOR is what Android calls to rebuild
 * it.
 */
package com.eldevik.treadmill.data.entity.ranking;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingElement implements Parcelable {
    public final int ranking;
    public final String nickname;
    public final String user_id;
    public final long distance;

    /**
     * Reads in exactly the order writeToParcel writes: an int, two strings, then a long. Changing
     * one side without the other shifts every later field.
     */
    public RankingElement(Parcel in) {
        ranking = in.readInt();
        nickname = in.readString();
        user_id = in.readString();
        distance = in.readLong();
    }

    public static final Creator<RankingElement> CREATOR = new Creator<RankingElement>() {
        @Override
        public RankingElement createFromParcel(Parcel in) {
            return new RankingElement(in);
        }

        @Override
        public RankingElement[] newArray(int size) {
            return new RankingElement[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ranking);
        dest.writeString(nickname);
        dest.writeString(user_id);
        dest.writeLong(distance);
    }
}
