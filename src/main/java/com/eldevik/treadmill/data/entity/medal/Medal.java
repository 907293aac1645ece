/*
 * Describes a medal: its id, a category in both text and numeric form, subcategory text, a picture
 * stamp, a text id, a description and a point value. Equality and hashing depend on the id alone.
 * Two Medal objects with the same id therefore count as the same medal in sets and as map keys,
 * even when every other field differs. Changing a medal's id while it sits in a HashSet or HashMap
 * would leave it filed under its old hash.
 */
package com.eldevik.treadmill.data.entity.medal;

public class Medal {
    private int id;
    private String category_string; // 比如跑步
    private int category_int;
    private int picture_stamp;
    private String text; // 勋章的命名的ID
    private String category_child_string;
    private int point_num; // 勋章对应的 point

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Declared between accessors but otherwise an ordinary field; it is not used by equals or
     * hashCode.
     */
    private String description;

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public String getCategory_child_string() {
        return category_child_string;
    }

    public void setCategory_child_string(String category_child_string) {
        this.category_child_string = category_child_string;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPicture_stamp() {
        return picture_stamp;
    }

    public void setPicture_stamp(int picture_stamp) {
        this.picture_stamp = picture_stamp;
    }

    public int getCategory_int() {
        return category_int;
    }

    public void setCategory_int(int category_int) {
        this.category_int = category_int;
    }

    public String getCategory_string() {
        return category_string;
    }

    public void setCategory_string(String category_string) {
        this.category_string = category_string;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any object that is not a Medal is unequal, and so is null, because instanceof is false for
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Medal) {
            return id == ((Medal)o).id;
        }
        return false;
    }

    /**
     * Returns the id itself, which keeps hashing consistent with equals: medals that compare equal
     * share a hash code.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
