/*
 * Mutable holder of one tab title, written and read through its accessor pair.
 */
package com.ixvera.MicroSchool.bean;

public class HomeTabBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
