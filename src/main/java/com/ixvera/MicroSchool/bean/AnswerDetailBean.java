/*
 * Groups one answer view into three parts read through getters: an AnswerBean with the question's
 * text, images, author and counters, a ReplyBean with one reply, and a list of CommentBean rows.
 * The class never assigns its own fields, so any part not filled from outside reads null and int
 * fields read 0. Only CommentBean has setters, for its follow, like and like-count values, so
 * those are the only values a caller can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class AnswerDetailBean {
    private AnswerBean answer;
    private ReplyBean reply;
    private List<CommentBean> comment;

    public AnswerBean getAnswer() {
        return answer;
    }

    public ReplyBean getReply() {
        return reply;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show in this bean.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Question data with its author's profile values and counters. Every member is read-only, so a
     * shown counter such as like_num changes only when a new instance is loaded.
     */
    public static class AnswerBean {
        private String cate_name;
        private String title;
        private String remark;
        private int user_id;
        private int aid;
        /**
         * A list here, unlike the String images_arr in AnswerUsListBean.DataBean.
         */
        private List<String> images_arr;
        private String head_img;
        private int is_me;
        private int is_follow;
        private String user_nickname;
        private int reply_num;
        private int comment_num;
        private int collect_num;
        private int is_like;
        private int like_num;

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getAid() {
            return aid;
        }

        public List<String> getImages_arr() {
            return images_arr;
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

        public String getUser_nickname() {
            return user_nickname;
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

        public int getIs_like() {
            return is_like;
        }

        public int getLike_num() {
            return like_num;
        }
    }

    /**
     * A single reply with its own image list and comment count. It carries no user id or head
     * image, unlike CommentBean.
     */
    public static class ReplyBean {
        private int is_collect;
        private String user_nickname;
        private String reply;
        private List<String> reply_images_arr;
        private int comment_num;

        public int getIs_collect() {
            return is_collect;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getReply() {
            return reply;
        }

        public List<String> getReply_images_arr() {
            return reply_images_arr;
        }

        public int getComment_num() {
            return comment_num;
        }
    }

    /**
     * Same fields and setters as CommentListBean.DataBean, yet a separate type, so a change to one
     * does not carry over to the other.
     */
    public static class CommentBean {
        private String head_img;
        private int is_me;
        private int is_follow;
        private int is_like;
        private String user_nickname;
        private String content;
        private int like_num;
        private String create_time;
        private int user_id;
        private int aid;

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
         * setIs_like and setLike_num are separate, so a like toggle has to set both to keep the
         * flag and the count in step.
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

        public int getAid() {
            return aid;
        }
    }
}
