/*
 * Mutable bean for a medal whose private fields are reached only through matching getter and
 * setter pairs, none of which validate or convert values.
 */
package com.eldevik.treadmill.data.entity.record;

public class Medal {
    /**
     * id stays 0 until setId runs.
     */
    private int id;
    /**
     * The category is kept as a string, a child string and an int; each setter changes only its
     * own field, so keeping the three consistent is left to the caller.
     */
    private String categoryString;
    private String categoryChildString;
    private int categoryInt;
    private String pictureStamp;
    private String text;
    /**
     * pointNum starts at 0 and takes negative values too, since setPointNum checks nothing.
     */
    private int pointNum;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPictureStamp() {
        return pictureStamp;
    }

    public void setPictureStamp(String pictureStamp) {
        this.pictureStamp = pictureStamp;
    }

    public int getCategoryInt() {
        return categoryInt;
    }

    public void setCategoryInt(int categoryInt) {
        this.categoryInt = categoryInt;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryChildString() {
        return categoryChildString;
    }

    public void setCategoryChildString(String categoryChildString) {
        this.categoryChildString = categoryChildString;
    }
}
