/*
 * One page of a user list: last_page gives the number of the final page and data holds the rows,
 * each with an avatar, a nickname and a creation time.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class PraiseUsListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Row type with getters only; any string that was never filled reads as null.
     */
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
