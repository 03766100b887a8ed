/*
 * Holds three playback addresses for one stream, one each for FLV, HLS m3u8 and RTMP, as Strings;
 * nothing here picks between them or checks that any is set.
 */
package com.ixvera.MicroSchool.view.live.bean;

public class LookLivePlayBean {

    private String flv;
    private String hlS_M3u8;
    private String rtmp;

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getHlS_M3u8() {
        return hlS_M3u8;
    }

    public void setHlS_M3u8(String hlS_M3u8) {
        this.hlS_M3u8 = hlS_M3u8;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
