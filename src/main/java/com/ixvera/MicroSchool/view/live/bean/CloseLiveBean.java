/*
 * Holds six figures for a finished live session as Strings, each with one getter and setter pair;
 * nothing is parsed, checked or derived, so a figure that was never set stays null.
 */
package com.ixvera.MicroSchool.view.live.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so an instance serializes whole with no
 * custom handling.
 */
public class CloseLiveBean implements Serializable {

    /**
     * 观看直播总人数
     */
    private String watch_user_num;

    public String getWatch_user_num() {
        return watch_user_num;
    }

    public void setWatch_user_num(String watch_user_num) {
        this.watch_user_num = watch_user_num;
    }

    /**
     * 直播收益
     */

    private String gift_price;

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    /**
     * 关注数量
     */
    private String user_follow_count;

    public String getUser_follow_count() {
        return user_follow_count;
    }

    public void setUser_follow_count(String user_follow_count) {
        this.user_follow_count = user_follow_count;
    }

    /**
     * 个数
     */
    private String comment_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * 人数
     */
    private String share_count;

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    /**
     * 直播时长
     */
    private String se_time;

    /**
     * Returns the duration in whatever text form was stored; a caller needing a number must parse
     * it and handle null or non-numeric text itself.
     */
    public String getSe_time() {
        return se_time;
    }

    public void setSe_time(String se_time) {
        this.se_time = se_time;
    }
}
