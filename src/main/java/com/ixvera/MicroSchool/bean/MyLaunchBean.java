/*
 * Holds one page of items the user launched. Each is a course-style entry with category, title,
 * schedule numbers, price, teacher profile and ids. Only isSelect can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyLaunchBean {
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
        /**
         * Local selection flag, false until setSelect is called.
         */
        private boolean isSelect;
        /**
         * type is an int code that this class does not interpret.
         */
        private int type;
        private int total_section;
        /**
         * total_section and total_time are plain ints; no unit or range is checked here.
         */
        private int total_time;
        private String sign_time;
        private String head_img;
        private String user_nickname;
        private String label;
        /**
         * price is a String, so it is shown as given and must be parsed before any arithmetic.
         */
        private String price;
        private int residue_num;
        /**
         * id and teacher_id are separate ints, and unfilled ones read 0.
         */
        private int id;
        private int teacher_id;

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public String getHead_img() {
            return head_img;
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

        public int getId() {
            return id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }
    }
}
