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

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
