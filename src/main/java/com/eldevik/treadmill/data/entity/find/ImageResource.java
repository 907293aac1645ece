/*
 * Wraps a single URL string so it can ride inside the Parcels of ArticleTheme and Articles; the
 * URL is the only state written or read.
 */
package com.eldevik.treadmill.data.entity.find;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the find section (banner, theme cover, article cover); only its URL is used.
 */
public class ImageResource implements Parcelable {
    private String url;

    public ImageResource() {
    }

    public ImageResource(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Lets code build one from a plain URL; a null URL is stored and parceled as null.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    public static final Creator<ImageResource> CREATOR = new Creator<ImageResource>() {
        @Override
        public ImageResource createFromParcel(Parcel in) {
            return new ImageResource(in);
        }

        @Override
        public ImageResource[] newArray(int size) {
            return new ImageResource[size];
        }
    };
}
