/*
 * Themes travel between screens as Parcels: writeToParcel lays the fields down in one fixed order
 * and the Parcel constructor reads them back in that same order, with ImageResource and each
 * Articles item going through their own Parcelable code.
 */
package com.eldevik.treadmill.data.entity.find;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An article theme of the find page: name, description, cover and the first articles. Parcelable
 * so the theme can be handed to the article list screen.
 */
public class ArticleTheme implements Parcelable {
    private int id;
    private String name;
    private String desc;
    private String cover_text;
    private ImageResource resource;
    private List<Articles> articles;

    /**
     * Leaves every field at its default, null or 0.
     */
    public ArticleTheme() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, three strings, the resource, then the
     * article list; swapping any two steps would misread every field after them.
     */
    public ArticleTheme(Parcel in) {
        id = in.readInt();
        name = in.readString();
        desc = in.readString();
        cover_text = in.readString();
        // The class loader of ImageResource lets the Parcel find the class of the nested object.
        resource = in.readParcelable(ImageResource.class.getClassLoader());
        articles = in.createTypedArrayList(Articles.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover_text() {
        return cover_text;
    }

    public ImageResource getResource() {
        return resource;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeString(cover_text);
        parcel.writeParcelable(resource, i);
        parcel.writeTypedList(articles);
    }

    public static final Creator<ArticleTheme> CREATOR = new Creator<ArticleTheme>() {
        @Override
        public ArticleTheme createFromParcel(Parcel in) {
            return new ArticleTheme(in);
        }

        @Override
        public ArticleTheme[] newArray(int size) {
            return new ArticleTheme[size];
        }
    };
}
