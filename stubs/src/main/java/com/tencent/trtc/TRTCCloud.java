// Stand-in for LiteAV TRTC's TRTCCloud: no media runs here; room and role calls report back to the listener.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private TRTCCloudListener listener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (listener != null) {
            listener.onEnterRoom(0);
        }
    }

    public void exitRoom() {
        if (listener != null) {
            listener.onExitRoom(0);
        }
    }

    public void switchRole(int role) {
        if (listener != null) {
            listener.onSwitchRole(0, "");
        }
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }
}
