/*
 * Describes one question in detail: its category, title, remark and images, the asking user,
 * counters for replies, comments, collections and likes, per-viewer flags and a share URL. All
 * fields are read-only through this class.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class QuestionDetailBean {
    private String cate_name;
    private String title;
    private String remark;
    private List<String> images_arr;
    private String head_img;
    private int user_id;
    /**
     * is_me, is_follow and is_like are ints rather than booleans, so callers compare numbers
     * instead of testing truth.
     */
    private int is_me;
    private int is_follow;
    private String user_nickname;
    /**
     * The four counters are returned as stored; nothing here keeps them in step with is_like or
     * is_follow.
     */
    private int reply_num;
    private int comment_num;
    private int collect_num;
    private int like_num;
    private int is_like;
    private String share_url;

    public String getCate_name() {
        return cate_name;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getUser_id() {
        return user_id;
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

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getShare_url() {
        return share_url;
    }
}
