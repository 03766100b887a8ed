// Stand-in for Tencent IM v2's V2TIMManager (the served SDK's init is native): text messages go through
// the backend stand-in at the app's string resource api_base_url. login records the user; joinGroup
// POSTs im/join; sends POST im/send; while logged in a poller GETs im/poll about every 300 ms and hands
// each message from another user to the listeners. Callbacks and messages arrive on the main thread,
// as with the SDK.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final int ERR_SDK_NOT_INITIALIZED = 6017;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_SDK_NET = 9501;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String baseUrl;
    private volatile String userId;
    private long since;
    private Thread poller;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        baseUrl = context.getString(id);
        return true;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * The userSig argument is never checked here, so any user id logs in at once, unlike the SDK,
     * which refuses a login whose signature does not match the user.
     */
    public void login(String userID, String userSig, final V2TIMCallback callback) {
        if (baseUrl == null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                }
            });
            return;
        }
        synchronized (this) {
            if (!userID.equals(userId)) {
                since = 0;
            }
            userId = userID;
            if (poller == null) {
                poller = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        poll();
                    }
                }, "im-poll");
                poller.setDaemon(true);
                poller.start();
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void joinGroup(String groupID, String message, final V2TIMCallback callback) {
        final String user = userId;
        if (user == null) {
            notLoggedIn(callback, null);
            return;
        }
        final FormBody form = new FormBody.Builder().add("user", user).add("group", groupID).build();
        requests.execute(new Runnable() {
            @Override
            public void run() {
                final String error = post("im/join", form);
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess();
                        } else {
                            callback.onError(ERR_SDK_NET, error);
                        }
                    }
                });
            }
        });
    }

    /**
     * The priority argument is not used here, while the SDK uses it to decide which group messages
     * are dropped first when the message rate is limited.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send("group", groupID, text, callback);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send("to", userID, text, callback);
    }

    private String send(String key, String target, String text, final V2TIMValueCallback<V2TIMMessage> callback) {
        final String user = userId;
        if (user == null) {
            notLoggedIn(null, callback);
            return null;
        }
        final FormBody form = new FormBody.Builder().add("from", user).add(key, target).add("text", text).build();
        requests.execute(new Runnable() {
            @Override
            public void run() {
                final String error = post("im/send", form);
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess(new V2TIMMessage(user));
                        } else {
                            callback.onError(ERR_SDK_NET, error);
                        }
                    }
                });
            }
        });
        // The returned id is a random UUID that no later message or callback carries, unlike the
        // SDK, where it is the sent message's own id.
        return UUID.randomUUID().toString();
    }

    /** POSTs the form; returns null on success, else what went wrong. */
    private String post(String path, FormBody form) {
        try {
            Response response = client.newCall(new Request.Builder().url(baseUrl + path).post(form).build()).execute();
            try {
                return response.isSuccessful() ? null : "HTTP " + response.code();
            } finally {
                response.close();
            }
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    private void poll() {
        while (true) {
            String user = userId;
            try {
                long from;
                synchronized (this) {
                    from = since;
                }
                HttpUrl url = HttpUrl.get(baseUrl + "im/poll").newBuilder()
                        .addQueryParameter("user", user)
                        .addQueryParameter("since", String.valueOf(from)).build();
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject body = new JSONObject(response.body().string());
                        synchronized (this) {
                            // a relay whose store was reset numbers its messages from 1 again
                            since = body.optLong("last", since) < since ? 0 : since;
                        }
                        deliver(user, body.getJSONArray("messages"));
                    }
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                // the backend may not be up yet: try again on the next round
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(String user, JSONArray messages) throws Exception {
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            final long seq = m.getLong("seq");
            synchronized (this) {
                if (!user.equals(userId) || seq <= since) {
                    continue;
                }
                since = seq;
            }
            final String sender = m.getString("from");
            if (sender.equals(user)) {
                continue;
            }
            final String group = m.isNull("group") ? null : m.getString("group");
            final String text = m.getString("text");
            onMain(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMSimpleMsgListener listener : listeners) {
                        if (group != null) {
                            listener.onRecvGroupTextMessage(String.valueOf(seq), group, new V2TIMGroupMemberInfo(sender), text);
                        } else {
                            listener.onRecvC2CTextMessage(String.valueOf(seq), new V2TIMUserInfo(sender), text);
                        }
                    }
                }
            });
        }
    }

    private static void notLoggedIn(final V2TIMCallback callback, final V2TIMValueCallback<V2TIMMessage> valueCallback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                } else {
                    valueCallback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
