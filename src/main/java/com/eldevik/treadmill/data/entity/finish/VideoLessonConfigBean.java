/*
 * Serializable holder for video lesson configuration: a list of training types and a list of
 * coaches, each identified by an int id with a display name.
 */
package com.eldevik.treadmill.data.entity.finish;

import java.io.Serializable;
import java.util.List;

public class VideoLessonConfigBean implements Serializable {

    public List<TrainTypeListBean> train_type_list;
    public List<CoachDataBean> coach_list;

    public static class TrainTypeListBean implements Serializable{
        public int train_type_id;
        public String train_type_name;
    }


    /**
     * A coach entry adds a portrait string alongside the id and name.
     */
    public static class CoachDataBean implements Serializable {
        public int coach_id;
        public String coach_portrait;
        public String coach_name;
    }
}
