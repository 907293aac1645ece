/*
 * Holds the list of message entries returned after creating feedback. Each entry carries ids,
 * group, timestamp, title, status, link and message types, a read flag and content.
 */
package com.eldevik.treadmill.data.entity.message;

import java.util.List;

public class CreateFeedBackResponseBean {

    public List<MsgsBean> msgs;

    public static class MsgsBean {
        public int msg_id;
        public int grp;
        public int timestamp;
        public String title;
        public int status;
        public int link_typ;
        public int typ;
        public int read;
        public String content;
    }
}
