/*
 * Articles cross screens as Parcels; writeToParcel and the Parcel constructor must keep the same
 * field order and types, and the nested cover and tags go through the Parcelable code of
 * ImageResource and Tags.
 */
package com.eldevik.treadmill.data.entity.find;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One article of a theme as the explorer API returns it. publish_time orders the pages: the list
 * asks for articles before or after it.
 */
public class Articles implements Parcelable {
    private long id;
    private String title;
    private String sub_title;
    private int read_count;
    private long publish_time;
    private ImageResource resource;
    private List<Tags> tags;

    public Articles() {
    }

    /**
     * The order here is long, two strings, int, long, resource, tag list, matching writeToParcel
     * step by step; reading the long id as an int, for instance, would shift every later field.
     */
    public Articles(Parcel in) {
        id = in.readLong();
        title = in.readString();
        sub_title = in.readString();
        read_count = in.readInt();
        publish_time = in.readLong();
        resource = in.readParcelable(ImageResource.class.getClassLoader());
        // Tags.CREATOR builds each tag, so the list comes back as new Tags objects rather than the
        // ones that were written.
        tags = in.createTypedArrayList(Tags.CREATOR);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public int getRead_count() {
        return read_count;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public ImageResource getResource() {
        return resource;
    }

    public List<Tags> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(sub_title);
        parcel.writeInt(read_count);
        parcel.writeLong(publish_time);
        parcel.writeParcelable(resource, i);
        parcel.writeTypedList(tags);
    }

    public static final Creator<Articles> CREATOR = new Creator<Articles>() {
        @Override
        public Articles createFromParcel(Parcel in) {
            return new Articles(in);
        }

        @Override
        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };
}
