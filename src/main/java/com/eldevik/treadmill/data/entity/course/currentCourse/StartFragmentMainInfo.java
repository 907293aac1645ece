/*
 * Holds seven text values (title, hint, next-course text, button label, button type, an image
 * address and body content) that callers fill through setters and read back through getters.
 * Nothing is checked or derived. It is Serializable because CourseData holds one in mainInfo, and
 * serializing a CourseData with a non-serializable mainInfo would throw.
 */
package com.eldevik.treadmill.data.entity.course.currentCourse;

import java.io.Serializable;

public class StartFragmentMainInfo implements Serializable{

    /**
     * title : string
     * content : string
     * titleHint : string
     * figureImageUrl : string
     * nextCourse : string
     * button : string
     * buttonType : string
     */

    private String title;
    private String titleHint;
    private String nextCourse;
    private String button;
    /**
     * The button type is kept as a String, not a number, so callers compare it as text.
     */
    private String buttonType;
    /**
     * Read and written through getImageUrl and setImageUrl, so the accessor names differ from the
     * field name; a rename must keep both sides in step.
     */
    private String figureImageUrl;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleHint() {
        return titleHint;
    }

    public void setTitleHint(String titleHint) {
        this.titleHint = titleHint;
    }

    public String getNextCourse() {
        return nextCourse;
    }

    public void setNextCourse(String nextCourse) {
        this.nextCourse = nextCourse;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getImageUrl() {
        return figureImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.figureImageUrl = imageUrl;
    }
    
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
