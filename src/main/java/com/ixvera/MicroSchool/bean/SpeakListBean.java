/*
 * One page of a list of video posts: last_page is the number of the final page and data holds the
 * rows. Each row holds category, title, remark, thumbnail and video paths, the poster's avatar,
 * nickname and label, per-viewer flags, comment and collection counts and three ids. Only the
 * follow flag can be changed after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class SpeakListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cate_name;
        private String title;
        private String remark;
        private String thumb_image_url;
        private String video_path;
        private String head_img;
        private int is_me;
        private int is_follow;
        private String user_nickname;
        private String label;
        private int comment_num;
        /**
         * Named collection_num here, not collect_num as in QuestionListBean, so the two row types
         * don't share this getter name.
         */
        private int collection_num;
        private int aid;
        private int user_id;
        /**
         * live_id is a separate int from aid and user_id; nothing here links the three.
         */
        private int live_id;

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getThumb_image_url() {
            return thumb_image_url;
        }

        public String getVideo_path() {
            return video_path;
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

        /**
         * Lets a loaded row's follow flag change in place without replacing the row; all other
         * fields keep their first values.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getLabel() {
            return label;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public int getAid() {
            return aid;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getLive_id() {
            return live_id;
        }
    }
}
