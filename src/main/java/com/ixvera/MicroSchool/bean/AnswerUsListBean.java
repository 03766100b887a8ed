/*
 * Holds one page of question rows: last_page beside a list of DataBean. Each row combines the
 * question's title, category, remark and images with its author and the counters reply_num,
 * adopt_num, comment_num and collect_num. The class never assigns its fields, so unset ints read 0
 * and Strings read null.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class AnswerUsListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only is_follow has a setter, so a follow toggle can update this row in place while every
     * counter stays as loaded.
     */
    public static class DataBean {
        private String head_img;
        private int is_me;
        private int is_follow;
        private String reply;
        private String user_nickname;
        private String create_time;
        private String cate_name;
        private String title;
        private String remark;
        /**
         * Held as one String, whereas AnswerDetailBean.AnswerBean keeps images_arr as a
         * List<String>, so a value cannot be passed from one to the other unchanged.
         */
        private String images_arr;
        private int reply_num;
        private int adopt_num;
        private int comment_num;
        private int collect_num;
        private int aid;
        private int user_id;

        public int getAid() {
            return aid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getIs_me() {
            return is_me;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getReply() {
            return reply;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getImages_arr() {
            return images_arr;
        }

        public int getReply_num() {
            return reply_num;
        }

        public int getAdopt_num() {
            return adopt_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }
    }
}
