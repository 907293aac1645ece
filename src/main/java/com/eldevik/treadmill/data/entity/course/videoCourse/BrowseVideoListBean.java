package com.eldevik.treadmill.data.entity.course.videoCourse;

import java.util.List;

/**
 * A page of video lessons (hot, newest or filtered).
 */
public class BrowseVideoListBean {
    private List<LessonsBean> lessons;
    private int timestamp;

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
