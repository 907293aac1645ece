/*
 * Holds a description and two integer flags saying whether an extra course is needed and which
 * kind it is. The constants give the flag value 1 used for each.
 */
package com.eldevik.treadmill.data.entity.train;

public class AdditionalCondition {

    private String desc;
    private int is_additional_course;   // 1-需要补课
    private int additional_type;    // 1-课程数减少

    /**
     * Compare getIsAdditionalCourse() with this value to test the "needs an extra course" case.
     */
    public final static int NEED_ADDITION_COURSE = 1;

    /**
     * Compare getAdditionalType() with this value to test the "course count decreased" case.
     */
    public final static int ADDITIONAL_TYPE_COURSE_DECREASE = 1;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsAdditionalCourse() {
        return is_additional_course;
    }

    public void setIsAdditionalCourse(int is_additional_course) {
        this.is_additional_course = is_additional_course;
    }

    public int getAdditionalType() {
        return additional_type;
    }

    public void setAdditionalType(int additional_type) {
        this.additional_type = additional_type;
    }
}
