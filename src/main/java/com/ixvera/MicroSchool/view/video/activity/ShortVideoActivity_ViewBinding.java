/*
 * Connects the activity's layout to its fields and click handling. Each required view is looked up
 * by id under the given root, cast to its field's type and stored on the activity. Clickable views
 * get debouncing listeners that all forward to onViewClicked, which dispatches on the view id. The
 * single-argument constructor uses the window's decor view as the root, so the layout must already
 * be set. unbind clears the fields and detaches every listener, and may be called only once.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;
import com.noober.background.view.BLRelativeLayout;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShortVideoActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View tvSelectVideoView;

  private View tvOpenLiveView;

  private View ivCameraView;

  private View rlytStartView;

  private View rlytStopView;

  private View dismissView;

  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is missing from the layout or
    // the view has the wrong type.
    target.shortCamera = Utils.findRequiredViewAsType(source, R.id.short_camera, "field 'shortCamera'", CameraView.class);
    target.tabDuration = Utils.findRequiredViewAsType(source, R.id.tl_duration, "field 'tabDuration'", CommonTabLayout.class);
    target.rlRecordStartStop = Utils.findRequiredViewAsType(source, R.id.rl_record_start_stop, "field 'rlRecordStartStop'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_video, "field 'tvSelectVideo' and method 'onViewClicked'");
    target.tvSelectVideo = Utils.castView(view, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
    tvSelectVideoView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // first, so a double tap does not start or stop recording twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_live, "field 'tvOpenLive' and method 'onViewClicked'");
    target.tvOpenLive = Utils.castView(view, R.id.tv_open_live, "field 'tvOpenLive'", TextView.class);
    tvOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbRecord = Utils.findRequiredViewAsType(source, R.id.pb_record, "field 'pbRecord'", ProgressBar.class);
    target.clBootom = Utils.findRequiredViewAsType(source, R.id.cl_bootom, "field 'clBootom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_start, "field 'rlytStart' and method 'onViewClicked'");
    target.rlytStart = Utils.castView(view, R.id.rlyt_start, "field 'rlytStart'", BLRelativeLayout.class);
    rlytStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_stop, "field 'rlytStop' and method 'onViewClicked'");
    target.rlytStop = Utils.castView(view, R.id.rlyt_stop, "field 'rlytStop'", BLRelativeLayout.class);
    rlytStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dismiss view has no field on the activity; its only reference is dismissView, kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoActivity target = this.target;
    // A second call throws instead of dereferencing the listener views, which were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that code running after unbind sees null rather than
    // views from a torn-down layout.
    target.shortCamera = null;
    target.tabDuration = null;
    target.rlRecordStartStop = null;
    target.tvSelectVideo = null;
    target.tvOpenLive = null;
    target.pbRecord = null;
    target.clBootom = null;
    target.ivCamera = null;
    target.rlytStart = null;
    target.rlytStop = null;

    // Detaching the listeners stops these views from calling back into the activity.
    tvSelectVideoView.setOnClickListener(null);
    tvSelectVideoView = null;
    tvOpenLiveView.setOnClickListener(null);
    tvOpenLiveView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    rlytStartView.setOnClickListener(null);
    rlytStartView = null;
    rlytStopView.setOnClickListener(null);
    rlytStopView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
