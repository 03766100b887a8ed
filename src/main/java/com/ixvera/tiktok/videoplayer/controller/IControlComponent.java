package com.ixvera.tiktok.videoplayer.controller;

import android.view.View;

import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * A part of a player's controls (cover, play button, captions...). The controller attaches the
 * player it drives, so the component can pause or resume it, and tells it each change of state
 * (VideoView.STATE_*).
 */
public interface IControlComponent {

    void attach(VideoView<?> player);

    View getView();

    void onPlayStateChanged(int playState);
}
