/*
 * Implemented by a host activity so BaseVideoFeedbackFragment can report feedback actions as int
 * codes.
 */
package com.eldevik.treadmill.fragment.videoRun;

public interface IVideoRunFeedbackCallback {
    void onFeedbackAction(int action);
}
