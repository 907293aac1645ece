/*
 * Parcelable value object holding an image URL, a title, a sub-title and a long article id.
 * writeToParcel and the Parcel constructor must use the same field order, which differs from the
 * order the fields are declared in. CREATOR lets Android rebuild single instances and arrays from
 * a Parcel.
 */
package com.eldevik.treadmill.data.entity.find;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryItemViewData implements Parcelable{

    private String imageUrl;
    private String articlesTitle;
    private String subTitle;
    private long articleId;

    public CategoryItemViewData() {
    }

    /**
     * Reads title, sub-title, image URL and then id, matching writeToParcel. Swapping two string
     * reads would silently put values into the wrong fields.
     */
    public CategoryItemViewData(Parcel in) {
        articlesTitle = in.readString();
        subTitle = in.readString();
        imageUrl = in.readString();
        articleId = in.readLong();
    }

    public String getArticlesTitle() {
        return articlesTitle;
    }

    public void setArticlesTitle(String articlesIntroduction) {
        this.articlesTitle = articlesIntroduction;
    }

    public String getImageUrl() {
        // Null becomes an empty string here, unlike the other getters, which return the raw field.
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(articlesTitle);
        parcel.writeString(subTitle);
        parcel.writeString(imageUrl);
        parcel.writeLong(articleId);
    }

    public static final Creator<CategoryItemViewData> CREATOR = new Creator<CategoryItemViewData>() {
        @Override
        public CategoryItemViewData createFromParcel(Parcel in) {
            return new CategoryItemViewData(in);
        }

        @Override
        public CategoryItemViewData[] newArray(int size) {
            return new CategoryItemViewData[size];
        }
    };
}
