/*
 * Holds one page of users: last_page beside a list of DataBean rows with friend_id, nickname,
 * head_img_url and a follow flag. Unlike the other beans here, the image field is head_img_url and
 * the id is friend_id. Only is_follow can be changed, through its setter.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class FindFriendBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int friend_id;
        private int is_follow;
        private String head_img_url;
        private String user_nickname;

        public int getFriend_id() {
            return friend_id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
