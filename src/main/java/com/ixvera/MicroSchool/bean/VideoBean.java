/*
 * One page of video entries: last_page is the number of the final page and data holds the rows.
 * Each row carries the video path, the poster's avatar, nickname and label, category, title,
 * remark, live date and time strings, per-viewer follow and collection flags, a gift list, a
 * course id, a share URL and an aid. Follow, collection and gift state can change in place; the
 * other fields keep their first values.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class VideoBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String video_path;
        private String head_img;
        private String cate_name;
        private String title;
        private String remark;
        private int is_me;
        private int is_follow;
        private int is_collection;
        private int type;
        private int user_id;
        private String friend_label;
        /**
         * live_date, start_time and end_time are stored as separate strings, so any date or time
         * arithmetic needs parsing first.
         */
        private String live_date;
        private String start_time;
        private String end_time;
        private String user_nickname;
        /**
         * GiftBean is named without an import, so it resolves to a class in this same bean
         * package.
         */
        private List<GiftBean> giftBeans;
        private int course_id;
        private String share_url;
        private int aid;

        public String getVideo_path() {
            return video_path;
        }

        public String getHead_img() {
            return head_img;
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

        public int getIs_me() {
            return is_me;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Follow and collection flags each have their own setter, so one can change without
         * touching the other.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getFriend_label() {
            return friend_label;
        }

        public String getLive_date() {
            return live_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public List<GiftBean> getGiftBeans() {
            return giftBeans;
        }

        /**
         * Replaces the stored list reference outright; it does not merge with the previous list.
         */
        public void setGiftBeans(List<GiftBean> giftBeans) {
            this.giftBeans = giftBeans;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getAid() {
            return aid;
        }
    }
}
