/*
 * Describes one teacher entry: avatar, nickname, label, teacher id and two int flags, is_me and
 * is_confirm. Only is_confirm can be changed after creation.
 */
package com.ixvera.MicroSchool.bean;

public class TeacherSignListBean {
    private String head_img;
    private int is_me;
    private String user_nickname;
    private String label;
    private int is_confirm;
    private int teacher_id;

    public String getHead_img() {
        return head_img;
    }

    public int getIs_me() {
        return is_me;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getLabel() {
        return label;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    /**
     * Lets the confirm flag change in place; the other five fields keep their first values.
     */
    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public int getTeacher_id() {
        return teacher_id;
    }
}
