/*
 * Parcels the id and then the name, and the Parcel constructor reads them back in that order;
 * Articles rebuilds its tag list through CREATOR.
 */
package com.eldevik.treadmill.data.entity.find;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of an article, shown on the article list.
 */
public class Tags implements Parcelable {
    /**
     * The id goes into and out of the Parcel but has no getter, so only name is readable by other
     * code.
     */
    private int id;
    private String name;

    public Tags() {
    }

    public Tags(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };
}
