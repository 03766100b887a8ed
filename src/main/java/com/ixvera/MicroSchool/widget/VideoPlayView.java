package com.ixvera.MicroSchool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * The controls of one short-video page, laid over the video: the row's layout puts the title,
 * cover (iv_thumb), author, buttons and gifts inside it. As the page's control component it shows
 * the cover until the video plays, a play sign while paused, and a tap on the page pauses or
 * resumes.
 */
public class VideoPlayView extends FrameLayout implements IControlComponent {

    private VideoView<?> player;
    private ImageView playSign;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playSign = new ImageView(getContext());
        playSign.setImageResource(R.mipmap.icon_record_play);
        playSign.setVisibility(GONE);
        addView(playSign, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        View thumb = findViewById(R.id.iv_thumb);
        if (thumb != null) {
            if (playState == VideoView.STATE_IDLE) {
                thumb.setVisibility(VISIBLE);
            } else if (playState == VideoView.STATE_PLAYING) {
                thumb.setVisibility(GONE);
            }
        }
        if (playSign != null) {
            playSign.setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
        }
    }
}
