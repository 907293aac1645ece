/*
 * Holds a single integer count of new messages.
 */
package com.eldevik.treadmill.data.entity.message;

/**
 * 最新消息的数目
 */
public class NewMessageCountResponseBean {
    public int count;
}
