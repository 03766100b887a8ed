/*
 * Holds one timetable entry: follow and ownership flags, a user id, a video URL, an id, a title
 * and an introduction. Each field has both a getter and a setter, so the whole entry can be built
 * or edited field by field. It implements Serializable, so a whole instance can be written with
 * Java serialization.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

public class TimeTableBean implements Serializable {
    /**
     * is_follow and is_me are ints rather than booleans and start at 0 until set.
     */
    private int is_follow;
    private int is_me;
    private int user_id;
    private String video_url;
    private int id;
    private String title;
    private String introduction;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_me() {
        return is_me;
    }

    public void setIs_me(int is_me) {
        this.is_me = is_me;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
