/*
 * Carries the strings shown on a home start screen: a title, course content, an avatar id, a daily
 * copy detail and a start button label. It implements Parcelable, so an instance can be flattened
 * into a Parcel and rebuilt from one through CREATOR, which calls the Parcel constructor.
 * Instances come from the five-argument constructor, from the no-argument constructor with its
 * defaults, or from a Parcel.
 */
package com.eldevik.treadmill.data.entity.start;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is title, courseContent, avatarId, dailyCopyDetail, startButtonText. The reading constructor must
 * follow the same order as writeToParcel.
 */
public class HomeStateContent implements Parcelable {

    private String title;
    private String courseContent;
    private String avatarId;
    private String dailyCopyDetail;
    private String startButtonText;

    /**
     * Parcelable needs this static CREATOR to rebuild instances: createFromParcel hands the Parcel
     * to the reading constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<HomeStateContent> CREATOR = new Creator<HomeStateContent>() {
        @Override
        public HomeStateContent createFromParcel(Parcel in) {
            return new HomeStateContent(in);
        }

        @Override
        public HomeStateContent[] newArray(int size) {
            return new HomeStateContent[size];
        }
    };

    public HomeStateContent(String title, String courseContent, String avatarId, String dailyCopyDetail, String startButtonText) {
        this.title = title;
        this.courseContent = courseContent;
        this.avatarId = avatarId;
        this.dailyCopyDetail = dailyCopyDetail;
        this.startButtonText = startButtonText;
    }

    /**
     * Defaults every text field to an empty string rather than null, and sets avatarId to "01" so
     * an avatar id is always present.
     */
    public HomeStateContent() {
        title = "";
        courseContent = "";
        avatarId = "01";
        dailyCopyDetail = "";
        startButtonText = "";
    }
    /**
     * Parcel.readString returns null for a string that was written as null, so null fields survive
     * the round trip and are not turned back into the no-argument constructor's defaults.
     */
    public HomeStateContent(Parcel in) {
        title = in.readString();
        courseContent = in.readString();
        avatarId = in.readString();
        dailyCopyDetail = in.readString();
        startButtonText = in.readString();
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDailyCopyDetail() {
        return dailyCopyDetail;
    }

    public void setDailyCopyDetail(String dailyCopyDetail) {
        this.dailyCopyDetail = dailyCopyDetail;
    }

    public String getStartButtonText() {
        return startButtonText;
    }

    public void setStartButtonText(String startButtonText) {
        this.startButtonText = startButtonText;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors, which is true because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering any of these writes needs the same change in the Parcel
        // constructor, or each field will read the value written for its neighbour.
        dest.writeString(title);
        dest.writeString(courseContent);
        dest.writeString(avatarId);
        dest.writeString(dailyCopyDetail);
        dest.writeString(startButtonText);
    }
}
