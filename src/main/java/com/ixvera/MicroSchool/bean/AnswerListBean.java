/*
 * Holds one page of answer replies: last_page beside a list of DataBean rows, each carrying the
 * reply text, images, author and counters. Fields are set only from outside the class, and only
 * is_follow has a setter.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class AnswerListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only is_follow can be changed in place, so a follow toggle can update the row without
     * reloading the page.
     */
    public static class DataBean {
        private String head_img;
        private int is_me;
        private int is_follow;
        private String user_nickname;
        /**
         * reply_images and reply_images_arr are both plain Strings here, not the List<String> of
         * AnswerDetailBean.ReplyBean, so each is returned as one unsplit value.
         */
        private String reply_images;
        private String reply_images_arr;
        private String reply;
        private int comment_num;
        private int collection_num;
        private String create_time;
        private int aid;
        private int user_id;

        public String getHead_img() {
            return head_img;
        }

        public int getIs_me() {
            return is_me;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getReply_images() {
            return reply_images;
        }

        public String getReply_images_arr() {
            return reply_images_arr;
        }

        public String getReply() {
            return reply;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getAid() {
            return aid;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
