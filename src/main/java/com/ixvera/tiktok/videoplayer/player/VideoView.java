/*
 * Plays one URL through MediaPlayer into a TextureView and reports every change of play state to
 * the attached controller. start() builds the texture view and player on first use through open(),
 * which prepares asynchronously. The prepared listener starts playback only if the state is still
 * PREPARING, so a pause() during loading holds the video until resume(). playState is the shared
 * state that start, pause, resume and isPlaying read, and setPlayState mirrors each change into
 * the controller; release() returns the view to IDLE so a later start() opens afresh.
 */
package com.ixvera.tiktok.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixvera.tiktok.tiktok.TikTokController;
import com.ixvera.tiktok.tiktok.Utils;

/**
 * A video player view: android.media.MediaPlayer drawing into a TextureView, with the controller
 * (if one is set) laid over the picture. start() opens the URL and plays as soon as it is
 * prepared; pause() and resume() hold and continue it; release() frees the player and the picture.
 *
 * @param <P> the kind of player engine; this view plays through MediaPlayer.
 */
public class VideoView<P> extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * These values reach controller.setPlayState; ERROR comes from the error listener or from a
     * setDataSource that throws.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private String url;
    private boolean looping;
    private TikTokController controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    /**
     * True only from the prepared callback until release(); MediaPlayer may be paused or started
     * only once prepared, so before that pause and resume change playState alone.
     */
    private boolean prepared;
    private int playState = STATE_IDLE;

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The field is kept so that a player created later by open() gets the same setting.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * The new controller is taken from any previous parent, laid over the whole view, and given
     * the current state at once, so it shows, for example, PAUSED without waiting for the next
     * change.
     */
    public void setVideoController(TikTokController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            Utils.removeViewFormParent(controller);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayer(this);
            controller.setPlayState(playState);
        }
    }

    /**
     * Any other state (PLAYING, PREPARING, PREPARED, ERROR) with a player present leaves
     * everything as it is.
     */
    public void start() {
        if (mediaPlayer == null) {
            open();
        } else if (playState == STATE_PAUSED) {
            resume();
        } else if (playState == STATE_PLAYBACK_COMPLETED) {
            // MediaPlayer started from its completed state plays again from the beginning.
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        // PREPARING and PREPARED are included so a pause during loading moves the state off
        // PREPARING, and the prepared callback then does not start playback.
        if (playState == STATE_PLAYING || playState == STATE_PREPARING || playState == STATE_PREPARED) {
            if (prepared) {
                mediaPlayer.pause();
            }
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            if (prepared) {
                mediaPlayer.start();
                setPlayState(STATE_PLAYING);
            } else {
                // Not prepared yet: going back to PREPARING lets the prepared callback start
                // playback when it arrives.
                setPlayState(STATE_PREPARING);
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The controller hears IDLE before its components are removed.
        setPlayState(STATE_IDLE);
        if (controller != null) {
            controller.removeAllControlComponent();
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    private void open() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the picture beneath a controller that was added earlier.
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playState == STATE_PREPARING) {
                mp.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            // The state is set before prepareAsync so the prepared callback finds PREPARING.
            setPlayState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // No URL, or one the player can't open.
            setPlayState(STATE_ERROR);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // The surface is handed to the player if it exists; open() creates the player right after
        // adding the texture view, so it normally does.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
