/*
 * One page of a teacher's courses: last_page is the number of the final page and data holds the
 * rows. Each row holds the course's type, id, teacher id, category, title, section count, total
 * time, sign time, price and remaining places, plus the teacher's avatar, nickname, label and
 * per-viewer flags. Rows are read-only apart from their follow flag.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class TeacherCourseListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int id;
        private int teacher_id;
        private int is_follow;
        private String cate_name;
        private String title;
        /**
         * total_section, total_time and residue_num are ints, while sign_time and price are
         * strings, so only the ints can be used in arithmetic without parsing.
         */
        private int total_section;
        private int total_time;
        private String sign_time;
        private String head_img;
        private int is_me;
        private String user_nickname;
        private String label;
        private String price;
        private int residue_num;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * The only setter in the row: it lets a row's follow state change in place, leaving the
         * rest of the row as first filled.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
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

        public String getHead_img() {
            return head_img;
        }

        public int getIs_me() {
            return is_me;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getLabel() {
            return label;
        }

        public String getPrice() {
            return price;
        }

        public int getResidue_num() {
            return residue_num;
        }
    }
}
