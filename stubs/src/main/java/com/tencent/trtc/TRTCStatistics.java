// Stand-in for LiteAV TRTC's TRTCStatistics (a type the app's listener receives).
package com.tencent.trtc;

public class TRTCStatistics {
}
