/*
 * Holds one page of fans, each with a head image string, a nickname, an int follow flag and the
 * fan's id. Only the follow flag can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyFansBean {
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
        private int is_follow;
        /**
         * An unfilled id reads as 0.
         */
        private int fans_id;

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getFans_id() {
            return fans_id;
        }
    }
}
