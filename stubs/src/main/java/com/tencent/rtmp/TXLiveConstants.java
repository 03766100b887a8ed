// Stand-in for LiteAV's TXLiveConstants (the constants the app reads).
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final String EVT_MSG = "EVT_MSG";
}
