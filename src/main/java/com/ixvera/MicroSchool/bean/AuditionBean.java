/*
 * Holds one audition entry as a flat record: course, teacher and user ids, a video_url, title and
 * introduction, plus the teacher's nickname, head image and follow flag. Every field is read-only,
 * so a changed value needs a fresh instance. group_id is a String while every other id is an int.
 */
package com.ixvera.MicroSchool.bean;

public class AuditionBean {
    private int status;
    private int is_show;
    private String user_nickname;
    private String head_img;
    private int teacher_id;
    private int is_follow;
    private String group_id;
    private int course_id;
    private int is_me;
    private int user_id;
    private String video_url;
    private int id;
    private String title;
    private String introduction;

    public int getStatus() {
        return status;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getIs_me() {
        return is_me;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
