/*
 * One lesson within AlbumDetail.lessons, carrying its coach, media URLs and the AlbumInfo status
 * of its album; level is a String, not an int.
 */
package com.eldevik.treadmill.data.entity.album;

import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;

public class AlbumLesson {
    public int id;
    public int status;
    public int participant_count;
    public String comment;
    public int duration;
    public int heat;
    public String level;
    public CoachEntity coach;
    public String name;
    public String image_url;
    public String video_url;
    public AlbumInfo album_info;
    public String h5_url;
}
