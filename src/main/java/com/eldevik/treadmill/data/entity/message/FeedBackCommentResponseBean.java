/*
 * Wraps a list of feedback comments in a public comments field.
 */
package com.eldevik.treadmill.data.entity.message;

import java.util.List;

public class FeedBackCommentResponseBean {
    public List<FeedBackCommentBean> comments;
}
