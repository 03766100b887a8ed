/*
 * Holds one page of a friend list: a last_page number and a list of DataBean entries, each with a
 * user's image, nickname, label and id. Each entry also has two booleans that callers can change;
 * every other value has no setter.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class FriendListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;
        private String user_nickname;
        private String label;
        /**
         * isFollow and isSelect default to false until a setter is called.
         */
        private boolean isFollow;
        private boolean isSelect;
        private int id;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getLabel() {
            return label;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }
    }
}
