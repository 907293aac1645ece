/*
 * Album summary that appears in AlbumListResponseBean.data; it implements Serializable and nests
 * Instrument, which is also Serializable.
 */
package com.eldevik.treadmill.data.entity.album;

import java.io.Serializable;

public class Album implements Serializable {
    public int album_id;
    public int has_new;
    public String title;
    public String desc;
    public String cover_image;
    public String mobile_cover_image;
    public int subscribe_uv;
    public int uv;
    public int curr_count;
    /**
     * Typed as Object, so callers must cast it; AlbumDetail carries lessons as List<AlbumLesson>.
     */
    public Object lessons;
    public int total_count;
    public int is_subscribed;
    public int is_completed;
    public Instrument instrument;
    public int min_level;
    public int max_level;
    public int new_flag;
    public int goal;
}
