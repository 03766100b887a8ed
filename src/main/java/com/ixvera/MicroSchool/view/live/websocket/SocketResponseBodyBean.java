package com.ixvera.MicroSchool.view.live.websocket;

public class SocketResponseBodyBean {
    private String type;
    private String message;
    private String msg_type;
    private int is_comment;
    private String msg;
    private long group_count;
    private String from_id;
    private String file_url;
    private String nickname;
    private String group;
    private String user_id;
    private String to_id;
    private String content;
    private String gift;
    private String file;
    private String giftTitle;
    private String admin_id;
    private int status;
    private String anchor_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getMsg() {
        return msg;
    }

    public long getGroup_count() {
        return group_count;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }
}
