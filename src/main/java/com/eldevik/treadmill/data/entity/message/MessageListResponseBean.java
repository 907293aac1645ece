/*
 * Wraps a list of system messages in a public msgs field.
 */
package com.eldevik.treadmill.data.entity.message;

import java.util.List;

public class MessageListResponseBean {
    public List<SystemMessageBean> msgs;
}
