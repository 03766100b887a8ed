// Stand-in for Tencent IM v2's V2TIMUserInfo: the sender of a one-to-one message. The backend stand-in
// keeps no profiles, so the nickname is the user id.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String nickName;

    V2TIMUserInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
