package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixvera.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.tiktok.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The controls of a full-page video: laid over the picture by the VideoView it is set on, it holds
 * the control components and passes each change of the player's state to them. A private
 * component lives in the caller's own layout (the page's overlay); any other is laid inside this
 * controller. Releasing the player lets go of the components, so the next video's page adds its
 * own.
 */
public class TikTokController extends FrameLayout {

    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private VideoView<?> player;
    private int playState = VideoView.STATE_IDLE;

    public TikTokController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (components.containsKey(component)) {
            return;
        }
        components.put(component, isPrivate);
        if (!isPrivate) {
            addView(component.getView(), 0);
        }
        if (player != null) {
            component.attach(player);
        }
        component.onPlayStateChanged(playState);
    }

    /** Called by the VideoView this controller is set on. */
    public void setPlayer(VideoView<?> player) {
        this.player = player;
        for (IControlComponent component : components.keySet()) {
            component.attach(player);
        }
    }

    /** Called by the player on each change of its state. */
    public void setPlayState(int playState) {
        this.playState = playState;
        for (IControlComponent component : components.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }

    /** Called by the player when it is released. */
    public void removeAllControlComponent() {
        for (Map.Entry<IControlComponent, Boolean> entry : components.entrySet()) {
            if (!entry.getValue()) {
                removeView(entry.getKey().getView());
            }
        }
        components.clear();
    }
}
