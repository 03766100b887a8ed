// Stand-in for Tencent IM v2's V2TIMMessage: a sent text message. The backend stand-in keeps no
// profiles, so the nickname is the sender's user id.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;

    V2TIMMessage(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return sender;
    }

    public String getLocalCustomData() {
        return "";
    }
}
