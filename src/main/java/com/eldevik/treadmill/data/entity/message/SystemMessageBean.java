/*
 * One system message with its ids, group, link and message types, subject, title, content,
 * timestamp, status and read flag. It implements Serializable, so Java serialization can carry the
 * whole object.
 */
package com.eldevik.treadmill.data.entity.message;

import java.io.Serializable;

public class SystemMessageBean implements Serializable{

    public int msg_id;
    public int grp;
    public int link_typ;
    public String subject;
    public String title;
    public String content;
    public int typ;
    public int timestamp;
    public int status;
    public int read;
}
