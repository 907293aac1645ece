/*
 * One feedback comment: its id, timestamp, read flag, type and content text.
 */
package com.eldevik.treadmill.data.entity.message;

public class FeedBackCommentBean {

    public int comment_id;
    public int timestamp;
    public int read;
    public int typ;
    public String content;
}
