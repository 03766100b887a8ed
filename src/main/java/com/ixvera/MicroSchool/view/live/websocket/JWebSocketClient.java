/*
 * Keeps a live-room WebSocket session going: on open it sends the connect message and then the
 * stored join message, parses each incoming text into SocketResponseBodyBean for a MsgCallback,
 * and runs a 10-second heartbeat from a Handler that starts in the constructor and stops in
 * onClose.
 */
package com.ixvera.MicroSchool.view.live.websocket;

import android.os.Handler;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    /**
     * Null until setCallback is called; while null, incoming messages are dropped unparsed and
     * closes are only logged.
     */
    private MsgCallback callback;

    public void setCallback(MsgCallback callback) {//回调函数
        this.callback = callback;
    }

    /**
     * 心跳包时间间隔
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    /**
     * Time of the last ping in epoch milliseconds.
     */
    private long sendTime = 0L;
    /**
     * Pre-built join message, sent right after connect on every open.
     */
    private String join;

    /**
     * The heartbeat is posted here, before any connect, so it ticks but sends nothing until the
     * socket is open; mHandler is already set because field initializers run before this body.
     */
    public JWebSocketClient(URI serverUri, String join) {
        super(serverUri);
        this.join = join;
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
    }

    /**
     * Sends connect before join, as two separate frames.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.e("JWebSocketClient", "onOpen()");
        send(SendMessageUtils.toConnect());
        send(join);
    }

    @Override
    public void onMessage(String message) {
        LogUtils.e("JWebSocketClient", "onMessage()" + message);
        if (callback != null) {
            SocketResponseBodyBean messagesBean = JSONUtils.jsonString2Bean(message, SocketResponseBodyBean.class);
            callback.callback(messagesBean);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.e("JWebSocketClient", "onClose():" + "code = " + code + ",reason=" + reason + ",remote= " + remote);
        if (callback != null) {
            callback.onClose(code, reason, remote);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(heartBeatRunnable);
        }
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e("JWebSocketClient", "onError()" + ex.getMessage());
    }

    /**
     * Created with the constructing thread's Looper, so the heartbeat runs on that thread.
     */
    private Handler mHandler = new Handler();

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // sendTime starts at 0, so the first check on an open socket always passes; after that
            // a ping goes out only when 10 s have passed since the last one.
            if (isOpen() && System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                sendMsg(SendMessageUtils.toPing());
                sendTime = System.currentTimeMillis();
            }
            //每隔10秒进行一次对长连接的心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    public interface MsgCallback {
        void callback(SocketResponseBodyBean message);

        void onClose(int code, String reason, boolean remote);
    }

    public void sendMsg(String msg) {
        LogUtils.e("JWebSocketClient", "sendMsg()" + msg);
        send(msg);
    }


}
