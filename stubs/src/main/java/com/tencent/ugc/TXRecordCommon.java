// Stand-in for LiteAV UGC's TXRecordCommon (recording constants, config, result and listener types).
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    public static final int VIDEO_QUALITY_HIGH = 2;
    public static final int VIDEO_ASPECT_RATIO_16_9 = 0;
    public static final int VIDEO_ASPECT_RATIO_4_3 = 1;
    public static final int VIDEO_ASPECT_RATIO_1_1 = 2;

    public static class TXUGCSimpleConfig {
        public int videoQuality;
        public boolean isFront;
        public int minDuration;
        public int maxDuration;
        public boolean touchFocus;
    }

    /**
     * Empty here, unlike UGC's result, which carries a code and video path.
     */
    public static class TXRecordResult {
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }
}
