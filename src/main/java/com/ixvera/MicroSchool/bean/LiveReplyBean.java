package com.ixvera.MicroSchool.bean;

/**
 * One line of the live class chat: the sender's nickname and the text.
 */
public class LiveReplyBean {
    private String nickName;
    private String content;

    public LiveReplyBean(String nickName, String content) {
        this.nickName = nickName;
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }
}
