/*
 * Describes one lesson as public fields: an id, text, counts, media addresses, a coach, an album
 * entry and a participant count. Because it is Serializable, coach and album_info must also be
 * serializable when they are set, or serializing a lesson throws.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

import com.eldevik.treadmill.data.entity.album.AlbumInfo;

import java.io.Serializable;

public class LessonsBean implements Serializable {
    /**
     * id : 22
     * name : 轻松跑30分钟
     * comment : 美拉德的项目建设部卡罗拉的
     * heat : 8
     * duration : 1080
     */

    public int id;
    public String name;
    public String comment;
    public int heat;
    public int duration;
    public String image_url;
    public String video_url;
    public String h5_url;
    public CoachEntity coach;
    public int status;
    public String level;
    public AlbumInfo album_info;
    public int participant_count;
}
