// Stand-in for Tencent IM v2's V2TIMGroupMemberInfo: the sender of a group message. The backend stand-in
// keeps no profiles, so the nickname is the user id.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String nickName;

    V2TIMGroupMemberInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
