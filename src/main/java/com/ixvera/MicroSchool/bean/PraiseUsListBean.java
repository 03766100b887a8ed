package com.ixvera.MicroSchool.bean;

public class PraiseUsListBean {
    public static class DataBean {
        private String head_img;
        private String user_nickname;
        private String create_time;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
