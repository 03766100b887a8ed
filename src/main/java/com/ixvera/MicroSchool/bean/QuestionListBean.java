/*
 * One page of a question list: last_page is the number of the final page and data holds the rows.
 * Each row carries category, title, remark, avatar, reply state, counters, per-viewer flags, image
 * data, nickname, label and two ids. Rows are read-only apart from their follow flag.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class QuestionListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Row type; its int fields default to 0 and its strings to null when never filled.
     */
    public static class DataBean {
        private String cate_name;
        private String title;
        private String remark;
        private String head_img;
        private int is_reply;
        private int reply_num;
        private int comment_num;
        private int collect_num;
        private int is_me;
        private int is_follow;
        /**
         * images_arr is a single String here, unlike the List<String> in QuestionDetailBean, so
         * callers get one unsplit string.
         */
        private String images_arr;
        private String user_nickname;
        private String label;
        private int aid;
        private int user_id;

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public int getReply_num() {
            return reply_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public int getIs_me() {
            return is_me;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * The only setter in the row: it lets a loaded row's follow state change in place, while
         * every other field keeps its first value.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getImages_arr() {
            return images_arr;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getLabel() {
            return label;
        }

        public int getAid() {
            return aid;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
