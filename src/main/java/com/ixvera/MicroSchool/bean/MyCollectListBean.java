/*
 * Holds one page of the user's collected items. One DataBean type carries fields for several kinds
 * of item at once: question-style counters, course-style details and several ids. A given entry
 * may therefore leave many fields at their defaults, null for strings and 0 for ints. isSelect and
 * is_follow are the only values that can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyCollectListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Because the accessors are named isSelect and setSelect, any tool that finds JavaBeans
         * properties by accessor name sees a property called select, not isSelect.
         */
        private boolean isSelect;
        private String cate_name;
        private String title;
        private String remark;
        private String head_img;
        private int reply_num;
        private int comment_num;
        /**
         * collect_num and collection_num are two separate ints, and this class never keeps them
         * equal.
         */
        private int collect_num;
        private int is_me;
        private int is_follow;
        /**
         * thumb_image and thumb_image_url are separate fields, and neither is derived from the
         * other here.
         */
        private String thumb_image_url;
        private String user_nickname;
        private String label;
        private int type;
        private int total_section;
        private int total_time;
        private String sign_time;
        /**
         * A String, so it is shown as given and must be parsed before any arithmetic.
         */
        private String price;
        private int residue_num;
        private String thumb_image;
        private int collection_num;
        /**
         * aid, answer_id, id, user_id and teacher_id are independent ints. An unfilled one reads
         * as 0, which a caller cannot tell apart from a real id of 0.
         */
        private int aid;
        private int answer_id;
        private int id;
        private int user_id;
        private int teacher_id;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public String getHead_img() {
            return head_img;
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

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getThumb_image_url() {
            return thumb_image_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public int getTotal_section() {
            return total_section;
        }

        public int getTotal_time() {
            return total_time;
        }

        public String getSign_time() {
            return sign_time;
        }

        public String getPrice() {
            return price;
        }

        public int getResidue_num() {
            return residue_num;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public int getAid() {
            return aid;
        }

        public int getAnswer_id() {
            return answer_id;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }
    }
}
