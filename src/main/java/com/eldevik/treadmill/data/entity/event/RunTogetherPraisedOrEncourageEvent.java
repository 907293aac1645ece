/*
 * Records the sending user's id and the encouragement text, together with when this event was
 * created.
 */
package com.eldevik.treadmill.data.entity.event;

public class RunTogetherPraisedOrEncourageEvent {

    private int mUserId;
    private String mEncourageContent;
    private long mTime;

    public RunTogetherPraisedOrEncourageEvent(int userId, String encourageContent) {
        mUserId = userId;
        mEncourageContent = encourageContent;
        // Stamped with System.currentTimeMillis at construction, so it reflects when this object
        // was built.
        mTime = System.currentTimeMillis();
    }

    public int getUserId() {
        return mUserId;
    }

    public String getEncourageContent() {
        return mEncourageContent;
    }

    public long getTime() {
        return mTime;
    }
}
