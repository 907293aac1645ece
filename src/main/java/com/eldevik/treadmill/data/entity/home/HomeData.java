/*
 * Serializable tree for the home screen. It holds person data (user info and weekly stats), the
 * current course, recommended lessons, albums and activities. Nested beans are public-field
 * holders with no logic.
 */
package com.eldevik.treadmill.data.entity.home;

import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.course.currentCourse.CourseData;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

    public PersonBean person;
    public CourseData current_course;
    public LessonsBean recommend_main;
    public List<LessonsBean> recommend_other;
    public List<Album> recommand_albums;
    public List<Album> subscribed_albums;
    public List<ActivityBean> activity;

    /**
     * Groups the user's profile info with the weekly summary.
     */
    public static class PersonBean implements Serializable {

        public UserinfoBean userinfo;
        public WeeklyBean weekly;

        public static class UserinfoBean implements Serializable {

            public String nickname;
            public int member;
            public int portrait;
        }

        /**
         * The current and last weeks use separate classes with the same fields: a distance and a
         * times count. accum sits beside them.
         */
        public static class WeeklyBean implements Serializable {

            public CurrentBean current;
            public int accum;
            public LastBean last;

            /**
             * Distance and times are ints; the units are not shown here.
             */
            public static class CurrentBean implements Serializable {

                public int distance;
                public int times;
            }

            public static class LastBean implements Serializable{

                public int distance;
                public int times;
            }
        }
    }


    /**
     * An activity carries a title and content string.
     */
    public static class ActivityBean implements Serializable {

        public String content;
        public String title;
    }
}
