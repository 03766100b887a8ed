/*
 * Mutable triple of an int resource id, a title and a description; each getter returns what its
 * setter last stored, or 0 or null if it was never set.
 */
package com.ixvera.MicroSchool.bean;

public class TeacherAndCourseBean {
    private int resId;
    private String title;
    private String desc;

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
