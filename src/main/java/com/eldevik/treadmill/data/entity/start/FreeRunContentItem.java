/*
 * Holds an integer id and a text value, which can only be read through getters because there are
 * no setters or constructors.
 */
package com.eldevik.treadmill.data.entity.start;

public class FreeRunContentItem {
    private int id;
    private String text ;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
