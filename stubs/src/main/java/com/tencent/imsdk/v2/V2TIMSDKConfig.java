// Stand-in for Tencent IM v2's V2TIMSDKConfig (no option is used).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
