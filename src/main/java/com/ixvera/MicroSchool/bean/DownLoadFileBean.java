/*
 * Holds one downloadable item: its thumb image, title, url and the int flag is_datum, all
 * read-only.
 */
package com.ixvera.MicroSchool.bean;

public class DownLoadFileBean {
    private String thumb;
    private String title;
    private int is_datum;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_datum() {
        return is_datum;
    }

    public String getUrl() {
        return url;
    }
}
