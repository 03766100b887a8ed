/*
 * One page of comments: last_page is the number of the final page, total is a separate int count
 * and data holds the rows. Each row has the commenter's avatar, nickname and id, the comment's
 * content, creation time, like count and id, and per-viewer flags. Follow, like flag and like
 * count can be changed in place.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class VideoCommentListBean {
    private int last_page;
    private List<DataBean> data;
    /**
     * total is held apart from last_page and from data's size; nothing here derives one from
     * another.
     */
    private int total;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBean {
        private String head_img;
        private int is_me;
        private int is_follow;
        private int is_like;
        private String user_nickname;
        private String content;
        private int like_num;
        private String create_time;
        private int user_id;
        private int id;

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

        public int getIs_like() {
            return is_like;
        }

        /**
         * setIs_like and setLike_num are independent, so a caller changing a like updates both
         * itself; for example, setting is_like to 1 leaves like_num unchanged until setLike_num is
         * called.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getContent() {
            return content;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getId() {
            return id;
        }
    }
}
