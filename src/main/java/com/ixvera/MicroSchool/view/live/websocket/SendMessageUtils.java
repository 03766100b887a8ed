/*
 * Builds the JSON text of each outgoing live-room socket message. Every method makes a new
 * SocketResponseBodyBean, sets its type tag and the user id read from
 * MyApplication.mPreferenceProvider at call time, fills the fields that message needs, and
 * serializes that one bean with JSONUtils. Nothing is sent here: JWebSocketClient sends toConnect
 * on open and toPing on each heartbeat.
 */
package com.ixvera.MicroSchool.view.live.websocket;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.commoncore.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; each call reads the preference values anew, so a changed stored uid or user name
 * shows in the next message built.
 */
public class SendMessageUtils {
    /**
     * 建立连接
     */
    public static String toConnect() {
        // Carries only type connect and from_id; JWebSocketClient sends it first on every open.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("connect");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 用户加入群组
     */
    public static String toJoinGroup(String roomId) {
        // Adds the stored user name as nickname, with roomId as the group field.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("join_group");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setNickname(MyApplication.mPreferenceProvider.getUserName());
        body.setGroup(roomId);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 心跳包
     */
    public static String toPing() {
        // Same shape as connect but typed ping; the heartbeat sends it at most once per 10 seconds
        // while the socket is open.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("ping");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    public static String initiateChat() {
        // Unlike the other builders, the user id goes into user_id rather than from_id, under type
        // bind.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("bind");
        body.setUser_id(MyApplication.mPreferenceProvider.getUId());
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    public static String toSendGroupMsg(String groupId, String type, String msg, String nick_name) {
        // A say message of text type TIMTextElem: the type argument lands in to_id and nick_name
        // in the gift field, so arguments are mapped by position, not by their names, e.g.
        // toSendGroupMsg(g, "0", "hi", "a") gives to_id "0", content "hi", gift "a".
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("say");
        body.setMsg_type("TIMTextElem");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(groupId);
        body.setTo_id(type);
        body.setNickname(MyApplication.mPreferenceProvider.getUserName());
        body.setContent(msg);
        body.setGift(nick_name);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    public static String forbiddenWordsMsg(String groupId, String type, int etStatus) {
        // is_comment carries etStatus unchanged, while content depends on it: 1 gives the
        // mute-all-on text, and any other value, such as 0 or 2, gives the mute-off text.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("say");
        body.setMsg_type("TIMTextElem");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(groupId);
        body.setTo_id(type);
        body.setNickname(MyApplication.mPreferenceProvider.getUserName());
        body.setIs_comment(etStatus);
        body.setContent(etStatus == 1 ? "直播开启全员禁言" : "直播关闭全员禁言");
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    public static String toSendGiftMsg(String group, String id, String gift, String animationIamge, String giftName) {
        // Marked TIMCustomElem rather than TIMTextElem and carries no content; the gift id,
        // animation image and gift name go in gift, file and giftTitle.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("say");
        body.setMsg_type("TIMCustomElem");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(group);
        body.setTo_id(id);
        body.setNickname(MyApplication.mPreferenceProvider.getUserName());
        body.setGift(gift);
        body.setFile(animationIamge);
        body.setGiftTitle(giftName);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 用户退出某一群组
     */
    public static String toLeaveGroup(String group) {
        // Sets only type, sender and group; no nickname is sent, unlike join.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("leave_group");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(group);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    public static String toClose(String group) {
        // Typed anchor_leave rather than leave_group, with the same three fields.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("anchor_leave");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(group);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }


    /**
     * 主播和客服进行连麦聊天
     */
    public static String toSendKeFu(String group, String adminId, String groupTalk) {
        // Typed say_group: groupTalk goes in content and adminId in admin_id, with no nickname.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("say_group");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(group);
        body.setAdmin_id(adminId);
        body.setContent(groupTalk);    //传入文字数据
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 主播客服开始连麦聊天
     */
    public static String toStartQuiz(String roomId) {
        // start_quiz and stop_quiz messages are identical apart from the type tag.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("start_quiz");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 主播客服关闭连麦聊天
     */
    public static String toStopQuiz(String roomId) {
        // Mirror of toStartQuiz with type stop_quiz.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("stop_quiz");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 发送图片
     */
    public static String toImage(String group, String imageUrl) {
        // The image address goes in message, not content as in text messages.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("image");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(group);
        body.setMessage(imageUrl);    //传入图片地址
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 全员禁言
     */
    public static String toBanned(String roomId) {
        // Only sender and group are sent; the mute state is given by the type tag alone, unlike
        // forbiddenWordsMsg which uses is_comment.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("whole_banned");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 取消全员禁言
     */
    public static String toCacelBanned(String roomId) {
        // Counterpart of toBanned with type cacel_banned.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("cacel_banned");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 开启分届口答
     */
    public static String toQuiz(String roomId, String message) {
        // Like toImage, the text goes in message rather than content.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("quiz");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        body.setMessage(message);
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 申请上麦
     */
    public static String toApplyWheat(String roomId, int status) {
        // anchor_id is filled with the sender's own uid turned into a String by concatenation, and
        // status is passed through unchecked.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("apply_wheat");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        body.setStatus(status);
        body.setAnchor_id(MyApplication.mPreferenceProvider.getUId() + "");
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 拒绝上麦
     */
    public static String toRefuseWheat(String roomId, String from_id) {
        // Here anchor_id names the other user, from the from_id argument, while from_id in the
        // body is still the current user; a null argument becomes the string "null" through the
        // concatenation.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("refuse_wheat");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        body.setAnchor_id(from_id + "");
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }

    /**
     * 同意上麦
     */
    public static String toAgreeWheatSuccess(String roomId, String from_id) {
        // Same fields as toRefuseWheat; only the type agree_wheat differs.
        List<SocketResponseBodyBean> beans = new ArrayList<>();
        SocketResponseBodyBean body = new SocketResponseBodyBean();
        body.setType("agree_wheat");
        body.setFrom_id(MyApplication.mPreferenceProvider.getUId());
        body.setGroup(roomId);
        body.setAnchor_id(from_id + "");
        beans.add(body);
        return JSONUtils.toJsonString(body);
    }
}
