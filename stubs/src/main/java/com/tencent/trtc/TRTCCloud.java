// Stand-in for LiteAV TRTC's TRTCCloud: no media runs here. Who is in which room is the backend stand-in's record, at
// the app's string resource api_base_url: enterRoom POSTs trtc/enter (this user sends no video) and reports
// onEnterRoom, then onUserVideoAvailable(id, true) for each member already in the room who sends video; exitRoom
// POSTs trtc/exit and reports onExitRoom; role calls report back at once. Room callbacks arrive on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final String baseUrl;
    private TRTCCloudListener listener;
    private String userId;
    private int roomId;

    private TRTCCloud(Context context) {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        baseUrl = context.getString(id);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        userId = params.userId;
        roomId = params.roomId;
        final FormBody form = new FormBody.Builder().add("room", String.valueOf(params.roomId)).add("user", params.userId).add("video", "0").build();
        requests.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray members = null;
                try (Response response = client.newCall(new Request.Builder().url(baseUrl + "trtc/enter").post(form).build()).execute()) {
                    members = new JSONObject(response.body().string()).getJSONArray("members");
                } catch (Exception e) {
                    // the room stays unknown: entering failed
                }
                final JSONArray others = members;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        // Here success always reports 0 and any failure reports -1, while the SDK
                        // reports the milliseconds it took to enter on success and a negative
                        // error code on failure.
                        listener.onEnterRoom(others == null ? -1 : 0);
                        for (int i = 0; others != null && i < others.length(); i++) {
                            JSONObject m = others.optJSONObject(i);
                            if (m.optInt("video") == 1) {
                                listener.onUserVideoAvailable(m.optString("user"), true);
                            }
                        }
                    }
                });
            }
        });
    }

    public void exitRoom() {
        final FormBody form = new FormBody.Builder().add("room", String.valueOf(roomId)).add("user", String.valueOf(userId)).build();
        requests.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.newCall(new Request.Builder().url(baseUrl + "trtc/exit").post(form).build()).execute().close();
                } catch (Exception e) {
                    // the backend is gone: nobody is left to tell
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onExitRoom(0);
                        }
                    }
                });
            }
        });
    }

    public void switchRole(int role) {
        if (listener != null) {
            listener.onSwitchRole(0, "");
        }
    }

    /**
     * No microphone is captured or sent here, unlike the SDK, where this starts local audio
     * capture.
     */
    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    /**
     * Nothing is rendered into the view here, unlike the SDK, which draws the named user's remote
     * video in it.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
