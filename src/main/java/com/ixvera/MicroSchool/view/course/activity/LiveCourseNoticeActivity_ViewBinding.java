/*
 * Connects LiveCourseNoticeActivity's annotated view fields and its click handler to the layout
 * through ButterKnife. The constructor looks up each view by id and casts it into the activity's
 * field. Each clickable view gets a DebouncingOnClickListener that forwards to onViewClicked, and
 * the binding keeps its own reference to it. unbind clears the activity's fields and then uses
 * those references to detach every listener.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;

/**
 * Holds the activity only until unbind, which sets target to null.
 */
public class LiveCourseNoticeActivity_ViewBinding implements Unbinder {
    private LiveCourseNoticeActivity target;

    /**
     * Uses the window's decor view as the root in which every id is searched.
     */
    public LiveCourseNoticeActivity_ViewBinding(LiveCourseNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveCourseNoticeActivity_ViewBinding(LiveCourseNoticeActivity target, View source) {
        this.target = target;

        // ButterKnife fails here when the id is missing from the layout or the view has another
        // type, naming the quoted field in the message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.civLive = Utils.findRequiredViewAsType(source, R.id.civ_live, "field 'civLive'", CornerImageView.class);
        // Holds the view just looked up, so it can be both cast into the field and given a
        // listener.
        View view;
         target.ivNoticeColoe = Utils.castView(
                view = Utils.findRequiredView(source, R.id.iv_notice_coloe, "field 'ivNoticeColoe' and method 'onViewClicked'"),
                R.id.iv_notice_coloe, "field 'ivNoticeColoe'", ImageView.class);
        ivNoticeColoeView = view;
        // ButterKnife's debouncing listener drops a click arriving before the previous one has
        // been handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvUploadVideo = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_upload_video, "field 'tvUploadVideo' and method 'onViewClicked'"),
                R.id.tv_upload_video, "field 'tvUploadVideo'", TextView.class);
        tvUploadVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCameraVideo = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_camera_video, "field 'tvCameraVideo' and method 'onViewClicked'"),
                R.id.tv_camera_video, "field 'tvCameraVideo'", TextView.class);
        tvCameraVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);

        target.civThumb = Utils.findRequiredViewAsType(source, R.id.civ_thumb, "field 'civThumb'", CornerImageView.class);
        target.videoPlay = Utils.castView(
                view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onViewClicked'"),
                R.id.video_play, "field 'videoPlay'", VideoView.class);
        videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.ivPlay = Utils.castView(
                view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'"),
                R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvAddImage = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'"),
                R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
        tvAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_to_start has no field in the activity; only its click is bound, and the view is kept
        // solely so unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.tv_to_start, "method 'onViewClicked'");
        tvToStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LiveCourseNoticeActivity target = this.target;
        // Guards against a second unbind; target is cleared just below, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbind.
        target.imgBack = null;
        target.centerTitle = null;
        target.viewLine = null;
        target.civLive = null;
        target.ivNoticeColoe = null;
        target.tvUploadVideo = null;
        target.tvCameraVideo = null;
        target.llytTitle = null;
        target.civThumb = null;
        target.videoPlay = null;
        target.ivPlay = null;
        target.tvAddImage = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        ivNoticeColoeView.setOnClickListener(null);
        ivNoticeColoeView = null;
        tvUploadVideoView.setOnClickListener(null);
        tvUploadVideoView = null;
        tvCameraVideoView.setOnClickListener(null);
        tvCameraVideoView = null;
        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        tvAddImageView.setOnClickListener(null);
        tvAddImageView = null;
        tvToStartView.setOnClickListener(null);
        tvToStartView = null;
    }

    /**
     * References to every view given a listener, kept only so unbind can detach it.
     */
    private View ivNoticeColoeView;
    private View tvUploadVideoView;
    private View tvCameraVideoView;
    private View videoPlayView;
    private View ivPlayView;
    private View tvAddImageView;
    private View tvToStartView;
}
