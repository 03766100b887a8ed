/*
 * Acts as the player's overlay for a recorded lesson. The player hands itself in through attach
 * and reports its state through onPlayStateChanged, which shows the play sign only while paused. A
 * tap toggles pause and resume on the attached player. setBottomContent fills the title and
 * introduction from a TimeTableBean.
 */
package com.ixvera.MicroSchool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * The controls of a recorded lesson: the lesson's title and introduction at the bottom, a play
 * sign while paused, and a tap that pauses or resumes the player it is the control component of.
 */
public class RecordingPlayView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; a tap before then does nothing.
     */
    private VideoView<?> player;
    private final View playSign;
    private final TextView tvTitle;
    private final TextView tvIntroduction;

    public RecordingPlayView(Context context) {
        this(context, null);
    }

    public RecordingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_recording_play, this, true);
        playSign = findViewById(R.id.iv_recording_play);
        tvTitle = findViewById(R.id.tv_recording_title);
        tvIntroduction = findViewById(R.id.tv_recording_introduction);
        setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            // Any state that is not playing, paused included, is sent resume.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        });
    }

    public void setBottomContent(TimeTableBean bean) {
        // bean must not be null; its title and introduction go straight into the two text views.
        tvTitle.setText(bean.getTitle());
        tvIntroduction.setText(bean.getIntroduction());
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
        // Every state other than paused hides the sign, so it disappears as soon as playback
        // resumes.
        playSign.setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
