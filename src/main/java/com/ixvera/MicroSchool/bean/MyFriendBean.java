/*
 * Holds one page of friends, each with a head image string, a nickname, a friend id and a boolean
 * follow state that setFollow can change.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyFriendBean {
    private List<DataBean> data;
    private int last_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {
        private String head_img_url;
        /**
         * False until it is set. Because of how the accessors are named, bean tools see a property
         * called follow, not isFollow.
         */
        private boolean isFollow;
        private String user_nickname;
        private int friend_id;

        public String getHead_img_url() {
            return head_img_url;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getFriend_id() {
            return friend_id;
        }
    }
}
