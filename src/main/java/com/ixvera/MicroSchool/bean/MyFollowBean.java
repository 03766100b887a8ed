/*
 * Holds one page of followed users, each with a head image string, a nickname, a boolean follow
 * state and a user id.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyFollowBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String head_img_url;
        private String user_nickname;
        /**
         * This is a boolean, where the fans and home page beans use an int is_follow; setFollow
         * lets callers flip it after loading.
         */
        private boolean isFollow;
        private int user_id;

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
