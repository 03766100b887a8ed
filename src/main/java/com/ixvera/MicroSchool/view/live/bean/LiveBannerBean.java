/*
 * Holds one live advertisement entry, with who added it and when, its name, picture, live id and a
 * play duration; values are stored and returned with no checks or conversion.
 */
package com.ixvera.MicroSchool.view.live.bean;

public class LiveBannerBean {
    /**
     * A String, so whatever time format the supplier sends is kept as is and no date parsing
     * happens here.
     */
    private String addTime;
    /**
     * 上传人id
     */
    private String addUserId;
    /**
     * 广告名称
     */
    private String advName;
    /**
     * 播放时长
     */
    private int duration;
    /**
     * 直播广告Id
     */
    private String liveAdId;
    /**
     * 直播Id
     */
    private String liveId;
    /**
     * 直播图片
     */
    private String livePic;

    /**
     * duration is the only int field and reads 0 until set; the setter enforces no unit or lower
     * bound.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getLivePic() {
        return livePic;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getLiveAdId() {
        return liveAdId;
    }

    public void setLiveAdId(String liveAdId) {
        this.liveAdId = liveAdId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
