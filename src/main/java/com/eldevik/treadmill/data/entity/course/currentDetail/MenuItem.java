package com.eldevik.treadmill.data.entity.course.currentDetail;

/**
 * One entry of the course page's top-right menu: an icon resource (0 for none) and its text.
 */
public class MenuItem {
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
