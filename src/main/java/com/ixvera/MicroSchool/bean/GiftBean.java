/*
 * Read-only gift record with an id, a title and two image strings; this class never changes them.
 */
package com.ixvera.MicroSchool.bean;

public class GiftBean {
    private int id;
    private String image;
    private String title;
    private String image_url;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }
}
