/*
 * Carries the data for entering a live course: a follow flag, the viewer count, and a nested
 * object with the teacher's nickname, image and id. Both classes implement Serializable, so the
 * whole object graph can go through Java serialization.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape, and adding or removing
 * a field makes earlier serialized copies unreadable.
 */
public class IntoLiveCourseBean implements Serializable {
    private int is_follow;
    private TeacherUserInfoBean teacher_user_info;
    /**
     * Has no setter, unlike the other two fields.
     */
    private int watch_user_num;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public TeacherUserInfoBean getTeacher_user_info() {
        return teacher_user_info;
    }

    public void setTeacher_user_info(TeacherUserInfoBean teacher_user_info) {
        this.teacher_user_info = teacher_user_info;
    }

    public int getWatch_user_num() {
        return watch_user_num;
    }

    /**
     * Must stay Serializable, because default serialization also writes teacher_user_info, and a
     * non-serializable nested object makes the write throw NotSerializableException.
     */
    public static class TeacherUserInfoBean implements Serializable {
        private String user_nickname;
        private String head_img;
        private int id;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
