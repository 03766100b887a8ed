// Stand-in for Tencent IM v2's V2TIMSDKListener (connection events; the stand-in reports none).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
