/*
 * Holds a list of message groups. Each group carries a group id, unread count, timestamp, title,
 * link type, brief text and image.
 */
package com.eldevik.treadmill.data.entity.message;

import java.util.List;

public class MessageGroupEntity {

    public List<MsgGrpsBean> msg_grps;

    public static class MsgGrpsBean {

        public int grp;
        public int unread_count;
        public int timestamp;
        public String title;
        public int link_typ;
        public String brief;
        public String img;

        /**
         * Sets only the group, link type, title and brief, so unread_count and timestamp start at
         * 0 and img starts as null.
         */
        public MsgGrpsBean(int grp, int link_typ, String title, String brief) {
            this.grp = grp;
            this.link_typ = link_typ;
            this.title = title;
            this.brief = brief;
        }
    }
}
