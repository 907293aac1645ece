package com.eldevik.treadmill.data.entity.course.videoCourse;

/**
 * A video class card: its name and the gradient colours of its background.
 */
public class VideoClassBean {
    private String videoClassName;
    private int[] backgroundColors;

    public void setVideoClassName(String videoClassName) {
        this.videoClassName = videoClassName;
    }

    public int[] getBackgroundColors() {
        return backgroundColors;
    }

    public void setBackgroundColors(int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
    }
}
