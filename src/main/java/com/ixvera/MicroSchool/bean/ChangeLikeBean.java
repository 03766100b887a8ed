/*
 * Pairs a CourseCategoryBean with a selection flag. The constructor requires the flag and the
 * setter can change it later. The category stays null until setCourseCategoryBean is called.
 */
package com.ixvera.MicroSchool.bean;

public class ChangeLikeBean {
    private boolean isSelete;
    private CourseCategoryBean courseCategoryBean;

    public CourseCategoryBean getCourseCategoryBean() {
        return courseCategoryBean;
    }

    public void setCourseCategoryBean(CourseCategoryBean courseCategoryBean) {
        this.courseCategoryBean = courseCategoryBean;
    }

    public ChangeLikeBean(boolean isSelete) {
        this.isSelete = isSelete;
    }

    public boolean isSelete() {
        return isSelete;
    }

    public void setSelete(boolean selete) {
        isSelete = selete;
    }
}
