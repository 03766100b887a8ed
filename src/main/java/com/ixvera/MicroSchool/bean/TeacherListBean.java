/*
 * One page of teachers: last_page is the number of the final page and data holds rows with an id,
 * nickname, avatar, label, follow flag and a local selection flag. Selection and follow state can
 * both be changed in place.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class TeacherListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isSelect starts as false and is changed only through setSelect, so a fresh row is
         * unselected.
         */
        private boolean isSelect;
        private int id;
        private String user_nickname;
        private int is_follow;
        private String head_img;
        private String label;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Replaces the stored follow value; nothing here checks which values are allowed.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLabel() {
            return label;
        }
    }
}
