/*
 * Connects LiveNoticeActivity's layout to the activity: sixteen views are stored in the activity's
 * fields, and eleven views send their clicks to the one onViewClicked method. Seven of the
 * clickable views are also stored as activity fields. Four others, tv_live_to_start and the date,
 * start-time and end-time rows, get only a listener, so their sole reference lives in this
 * binding. Every lookup is required, so the bound layout must contain all these ids with matching
 * view types. unbind clears the activity fields, detaches every listener and may run only once.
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

public class LiveNoticeActivity_ViewBinding implements Unbinder {
  private LiveNoticeActivity target;

  /**
   * Each view7f field holds one clickable view so that unbind can detach its listener. There is
   * one field for each of the eleven listeners set in the constructor.
   */
  private View view7f0902cf;

  private View view7f09077e;

  private View view7f090633;

  private View view7f09015b;

  private View view7f0907b6;

  private View view7f0902d8;

  private View view7f090613;

  private View view7f0906c7;

  private View view7f09038b;

  private View view7f0903c1;

  private View view7f090381;

  /**
   * Looks views up from the window's decor view, so the activity must have set its content view
   * before this runs.
   */
  public LiveNoticeActivity_ViewBinding(LiveNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveNoticeActivity_ViewBinding(final LiveNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // viewLine is bound as a plain View with no cast, so any view type under view_line satisfies
    // it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.civLive = Utils.findRequiredViewAsType(source, R.id.civ_live, "field 'civLive'", CornerImageView.class);
    // Lookup and cast are separate steps because the same view is also kept as a click source.
    // castView throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_notice_coloe, "field 'ivNoticeColoe' and method 'onViewClicked'");
    target.ivNoticeColoe = Utils.castView(view, R.id.iv_notice_coloe, "field 'ivNoticeColoe'", ImageView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_video, "field 'tvUploadVideo' and method 'onViewClicked'");
    target.tvUploadVideo = Utils.castView(view, R.id.tv_upload_video, "field 'tvUploadVideo'", TextView.class);
    view7f09077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_video, "field 'tvCameraVideo' and method 'onViewClicked'");
    target.tvCameraVideo = Utils.castView(view, R.id.tv_camera_video, "field 'tvCameraVideo'", TextView.class);
    view7f090633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.llytLive = Utils.findRequiredViewAsType(source, R.id.llyt_live, "field 'llytLive'", LinearLayout.class);
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_thumb, "field 'civThumb' and method 'onViewClicked'");
    target.civThumb = Utils.castView(view, R.id.civ_thumb, "field 'civThumb'", CornerImageView.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onViewClicked'");
    // The VideoView itself takes a click listener, so taps on the video surface reach
    // onViewClicked just as button taps do.
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", VideoView.class);
    view7f0907b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
    target.tvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no activity field receives this view, so
    // view7f0906c7 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_live_to_start, "method 'onViewClicked'");
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole date row takes the click, so onViewClicked sees the row's id rather than
    // tvLiveDate's. The start-time and end-time rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.llyt_live_date, "method 'onViewClicked'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_start_time, "method 'onViewClicked'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_end_time, "method 'onViewClicked'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveNoticeActivity target = this.target;
    // Because target was nulled on the first call, a repeated unbind throws here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.centerTitle = null;
    target.viewLine = null;
    target.civLive = null;
    target.ivNoticeColoe = null;
    target.tvUploadVideo = null;
    target.tvCameraVideo = null;
    target.llytTitle = null;
    target.llytLive = null;
    target.tvLiveDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.civThumb = null;
    target.videoPlay = null;
    target.ivPlay = null;
    target.tvAddImage = null;

    // Listeners are detached after the activity fields are nulled. The view7f fields still hold
    // every clickable view, including the four with no activity field, so each listener can still
    // be removed.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f0907b6.setOnClickListener(null);
    view7f0907b6 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
  }
}
