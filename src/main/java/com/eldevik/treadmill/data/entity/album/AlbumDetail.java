/*
 * Full album view with its lesson list, instrument, coach and specific points; unlike Album it is
 * not Serializable and types lessons as List<AlbumLesson>.
 */
package com.eldevik.treadmill.data.entity.album;

import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;

import java.util.List;

public class AlbumDetail {
    public int album_id;
    public int has_new;
    public String title;
    public String desc;
    public String cover_image;
    public String mobile_cover_image;
    public int subscribe_uv;
    public int uv;
    /**
     * Each AlbumLesson links back through album_info to per-album status such as subscription and
     * rest days.
     */
    public List<AlbumLesson> lessons;
    public int total_count;
    public int is_subscribed;
    public int is_completed;
    public Instrument instrument;
    public List<SpecificPointBean> album_specific;
    public int min_level;
    public int max_level;
    public int goal;
    public CoachEntity coach;
}
