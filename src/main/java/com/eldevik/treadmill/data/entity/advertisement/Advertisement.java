package com.eldevik.treadmill.data.entity.advertisement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home-page advertisement: its image, the page it opens and the push action id it stands for.
 * Parcelable so the dialog showing it can get it in its arguments.
 */
public class Advertisement implements Parcelable {
    private int id;
    private String image;
    private String target_url;
    private int action_id;

    public Advertisement(Parcel in) {
        id = in.readInt();
        image = in.readString();
        target_url = in.readString();
        action_id = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTarget_url() {
        return target_url;
    }

    public int getAction_id() {
        return action_id;
    }

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            return new Advertisement(in);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(target_url);
        dest.writeInt(action_id);
    }
}
