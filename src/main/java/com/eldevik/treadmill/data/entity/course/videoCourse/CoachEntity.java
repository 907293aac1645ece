package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.io.Serializable;

/**
 * The coach of a video lesson or album: id, name, photo and two title tags. Serializable because
 * it sits inside serialised lessons.
 */
public class CoachEntity implements Serializable {
    private int coach_id;
    private String name;
    private String image_url;
    private String primary_title;
    private String second_title;

    public int getCoach_id() {
        return coach_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrimary_title() {
        return primary_title;
    }

    public String getSecond_title() {
        return second_title;
    }
}
