/*
 * Holds the detail of a video lesson and its nested comments, actions and speeds. The class only
 * has getters. Nothing in it sets a field, so each field keeps its default (0, or null for strings
 * and lists) unless it is filled from outside.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

import com.eldevik.treadmill.data.entity.finish.BodyPartsBean;

import java.util.List;

/**
 * The detail of a treadmill video lesson: name, level, duration (seconds), heat (calories × 1000),
 * equipment, description, cover, coach, comments, trained body parts, specific points and the
 * actions with their speeds.
 */
public class VideoRunDetailBean {
    private String name;
    private int level;
    private String level_desc;
    /**
     * Seconds, so 1800 is a 30-minute lesson.
     */
    private int duration;
    /**
     * Calories × 1000, so 250000 stands for 250 kcal.
     */
    private int heat;
    private String instrument;
    private String desc;
    private String image_url;
    private CoachEntity coach;
    private List<CommentsBean> comments;
    private List<BodyPartsBean> body_parts;
    private List<SpecificPointBean> specific_point;
    private List<ActionListBean> action_list;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeat() {
        return heat;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage_url() {
        return image_url;
    }

    public CoachEntity getCoach() {
        return coach;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this object. The
     * other list getters work the same way.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<BodyPartsBean> getBody_parts() {
        return body_parts;
    }

    public List<SpecificPointBean> getSpecific_point() {
        return specific_point;
    }

    public List<ActionListBean> getAction_list() {
        return action_list;
    }

    /**
     * A user comment on the lesson.
     */
    public static class CommentsBean {
        private String user_name;
        private String user_portrait;
        private String comment_text;
        /**
         * Kept as text; nothing here parses it as a date.
         */
        private String comment_date;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public String getComment_text() {
            return comment_text;
        }

        public String getComment_date() {
            return comment_date;
        }
    }

    /**
     * One action of the lesson: name, duration in seconds and speed.
     */
    public static class ActionListBean {
        private String name;
        /**
         * Seconds for this one action alone.
         */
        private int duration;
        private SpeedBean speed;

        public String getName() {
            return name;
        }

        public int getDuration() {
            return duration;
        }

        public SpeedBean getSpeed() {
            return speed;
        }

        /**
         * Speeds for women and men in tenths of km/h (65 = 6.5 km/h).
         */
        public static class SpeedBean {
            /**
             * Tenths of km/h: 65 is 6.5 km/h, and 120 is 12.0 km/h.
             */
            private int speed_female;
            private int speed_male;

            public int getSpeed_female() {
                return speed_female;
            }

            public int getSpeed_male() {
                return speed_male;
            }
        }
    }
}
