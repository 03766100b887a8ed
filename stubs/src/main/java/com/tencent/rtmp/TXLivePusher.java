// Stand-in for LiteAV's TXLivePusher (camera preview and RTMP push): no camera or stream runs here; the calls succeed and do nothing.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        return 0;
    }

    public void stopPusher() {
    }

    public void switchCamera() {
    }

    public boolean turnOnFlashLight(boolean enable) {
        return true;
    }

    public void setMute(boolean mute) {
    }
}
