package com.ixvera.MicroSchool.view.live.bean;

public class LiveRoomBean {
    public static class JoinUserInfoBean {
        private String liveId;
        private String shareUrl;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
