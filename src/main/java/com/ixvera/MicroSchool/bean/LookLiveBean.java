/*
 * Read-only description of a live stream to watch: its ids, the host's profile, the title and
 * remark, and a nested pull address. Only is_follow can change after loading.
 */
package com.ixvera.MicroSchool.bean;

public class LookLiveBean {
    private int aid;
    private int live_id;
    private int user_id;
    private int is_follow;
    private String user_nickname;
    private String head_img;
    private String cate_name;
    private String title;
    private String remark;
    /**
     * An int flag; its values are not interpreted here.
     */
    private int is_me;
    /**
     * Null when unfilled, so check it before calling getRtmp, or the call chain throws
     * NullPointerException.
     */
    private PullUrlBean pull_url;

    public int getAid() {
        return aid;
    }

    public int getLive_id() {
        return live_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getUser_nickname() {
        return user_nickname;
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

    public PullUrlBean getPull_url() {
        return pull_url;
    }

    public static class PullUrlBean {
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }
    }
}
