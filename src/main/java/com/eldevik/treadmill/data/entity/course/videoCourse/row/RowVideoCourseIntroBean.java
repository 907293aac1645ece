/*
 * Public-field holder for a row video course's introduction: descriptive text, image and video
 * URLs, level, heat, duration, coach, comments, body parts and the action steps. It mirrors
 * EllipticalVideoCourseIntroBean field for field, differing only in the step type.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse.row;

import com.eldevik.treadmill.data.entity.course.videoCourse.CoachEntity;
import com.eldevik.treadmill.data.entity.course.videoCourse.SpecificPointBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;

import java.util.List;

public class RowVideoCourseIntroBean {


    public String instrument;
    public List<SpecificPointBean> specific_point;
    public String content;
    public String desc;
    public String image_url;
    public String video_url;
    public int level;
    public String level_desc;
    public int heat;
    public int duration;
    public String name;
    public String intro;
    public CoachEntity coach;
    public int max_rhythm;
    public List<VideoRunDetailBean.CommentsBean> comments;
    public List<BodyPartsBean> body_parts;
    /**
     * Each step is a RowActionBean, the same type RowVideoDetailBean holds in its action field.
     */
    public List<RowActionBean> action_list;
}
