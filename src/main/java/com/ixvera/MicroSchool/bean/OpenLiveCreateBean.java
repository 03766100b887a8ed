/*
 * Serializable result of creating a live session. It holds a live id, a watcher count, and a
 * nested PushUrlBean with stream push details: cdn, app name, push server, push code and an rtmp
 * string. The nested class is static and also Serializable, so the whole object serializes
 * together.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

public class OpenLiveCreateBean implements Serializable {

    /**
     * The watcher count is a String, so parse it before doing any counting.
     */
    private String watch_user_num;
    /**
     * Stays null until it is set, so check getPush_url() before reading any push field.
     */
    private PushUrlBean push_url;
    private String live_id;

    public String getWatch_user_num() {
        return watch_user_num;
    }

    public void setWatch_user_num(String watch_user_num) {
        this.watch_user_num = watch_user_num;
    }

    public PushUrlBean getPush_url() {
        return push_url;
    }

    public void setPush_url(PushUrlBean push_url) {
        this.push_url = push_url;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public static class PushUrlBean implements Serializable {

        private String cdn;
        private String app_name;
        private String push_server;
        private String push_code;
        /**
         * rtmp is stored separately from push_server and push_code, and nothing here builds one
         * from the others.
         */
        private String rtmp;

        public String getCdn() {
            return cdn;
        }

        public void setCdn(String cdn) {
            this.cdn = cdn;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPush_server() {
            return push_server;
        }

        public void setPush_server(String push_server) {
            this.push_server = push_server;
        }

        public String getPush_code() {
            return push_code;
        }

        public void setPush_code(String push_code) {
            this.push_code = push_code;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
