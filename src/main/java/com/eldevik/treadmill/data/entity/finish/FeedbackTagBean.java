package com.eldevik.treadmill.data.entity.finish;

import java.util.List;

/**
 * The feedback tags offered after a workout.
 */
public class FeedbackTagBean {
    private List<TagsBean> tags;

    /**
     * One tag: its text and whether the user picked it.
     */
    public static class TagsBean {
        private String text;
        private boolean select;

        public String getText() {
            return text;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
