/*
 * Binds the notice screen's eleven view fields by id, and wires clicks on the add-image view to
 * onViewClicked. unbind nulls all eleven fields and detaches that listener. Every lookup is
 * required: a missing id or a view of the wrong type fails the bind, and the error carries the
 * quoted field description.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;

public class CourseNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private CourseNoticeActivity target;

  /**
   * Holds the add-image view, which has no field on the activity, so unbind can still reach it to
   * detach its listener.
   */
  private View view2131297811;

  public CourseNoticeActivity_ViewBinding(CourseNoticeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseNoticeActivity_ViewBinding(final CourseNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // viewLine is declared as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.civLive = Utils.findRequiredViewAsType(source, R.id.civ_live, "field 'civLive'", CornerImageView.class);
    target.ivNoticeColoe = Utils.findRequiredViewAsType(source, R.id.iv_notice_coloe, "field 'ivNoticeColoe'", ImageView.class);
    target.tvUploadVideo = Utils.findRequiredViewAsType(source, R.id.tv_upload_video, "field 'tvUploadVideo'", TextView.class);
    target.tvCameraVideo = Utils.findRequiredViewAsType(source, R.id.tv_camera_video, "field 'tvCameraVideo'", TextView.class);
    target.tvToStart = Utils.findRequiredViewAsType(source, R.id.tv_to_start, "field 'tvToStart'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvLiveToStart = Utils.findRequiredViewAsType(source, R.id.tv_live_to_start, "field 'tvLiveToStart'", TextView.class);
    target.llytLive = Utils.findRequiredViewAsType(source, R.id.llyt_live, "field 'llytLive'", LinearLayout.class);
    // This required lookup means the notice layout must contain the add-image id, or binding
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseNoticeActivity target = this.target;
    // Clearing target first means any later unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.centerTitle = null;
    target.viewLine = null;
    target.civLive = null;
    target.ivNoticeColoe = null;
    target.tvUploadVideo = null;
    target.tvCameraVideo = null;
    target.tvToStart = null;
    target.llytTitle = null;
    target.tvLiveToStart = null;
    target.llytLive = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
  }
}
