/*
 * Holds a live id and a time as Strings and renders both through toString.
 */
package com.ixvera.MicroSchool.view.live.bean;

import java.io.Serializable;

public class LivePwdSaveBean implements Serializable {

    private String live_id;
    private String live_time;

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    /**
     * Null fields print as the word null inside quotes: live_id "7" with live_time unset gives
     * {live_id='7', live_time='null'}.
     */
    @Override
    public String toString() {
        return "{" +
                "live_id='" + live_id + '\'' +
                ", live_time='" + live_time + '\'' +
                '}';
    }
}
