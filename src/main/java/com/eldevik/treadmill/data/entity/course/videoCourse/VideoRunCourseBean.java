/*
 * Wraps a list of lessons, each a nested LessonsBean that implements Android's Parcelable so it
 * can be put into an Intent or Bundle. writeToParcel writes the nine fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The outer
 * class is not Parcelable, so the lessons can be parcelled but the wrapper cannot.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 体能跑
 */
public class VideoRunCourseBean {
    public List<LessonsBean> lessons;

    /**
     * Shares its simple name with the top-level LessonsBean in this package but has different
     * fields. Outside this file it must be named as VideoRunCourseBean.LessonsBean.
     */
    public static class LessonsBean implements Parcelable {
        /**
         * id : 12
         * name : Token体验
         * desc : demo
         * order_status : 0
         * original_price : 22
         * discount_price : 10
         * isFeedback = 1
         */

        public int id;
        public String name;
        public String desc;
        public String image_url;
        public int order_status;
        public int original_price;
        public int discount_price;
        public String h5_url;
        public int isFeedback;

        /**
         * Named values for order_status: 0 not purchased, 1 purchased, 2 expired. order_status is
         * a plain int, so any other number passes through unchecked.
         */
        public static final int unPurchased = 0;
        public static final int purchased = 1;
        public static final int expired = 2;

        /**
         * Android looks up this field by name to rebuild lessons from a Parcel, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<LessonsBean> CREATOR = new Creator<LessonsBean>() {
            @Override
            public LessonsBean createFromParcel(Parcel in) {
                return new LessonsBean(in);
            }

            @Override
            public LessonsBean[] newArray(int size) {
                return new LessonsBean[size];
            }
        };

        /**
         * Reads the fields in exactly the order writeToParcel writes them: an int, three strings,
         * three ints, a string and an int. Adding or moving a field in one method without the
         * other shifts every later read.
         */
        public LessonsBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.desc = in.readString();
            this.image_url = in.readString();
            this.order_status = in.readInt();
            this.original_price = in.readInt();
            this.discount_price = in.readInt();
            this.h5_url = in.readString();
            this.isFeedback = in.readInt();
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags are not consulted, since every field is written as a plain int or String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.desc);
            dest.writeString(this.image_url);
            dest.writeInt(this.order_status);
            dest.writeInt(this.original_price);
            dest.writeInt(this.discount_price);
            dest.writeString(this.h5_url);
            dest.writeInt(this.isFeedback);
        }
    }
}
