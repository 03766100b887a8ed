/*
 * Binds the views of the live-course play screen to the fields of the activity, and sends taps on
 * six of them to the activity's one onViewClicked handler. The constructor must run after the
 * activity's content view is set, because every lookup searches the given root and throws when a
 * view is missing. unbind undoes all of this by clearing the fields and the listeners, and it may
 * be called only once.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveCoursePlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is how a second unbind call is
   * detected.
   */
  private LiveCoursePlayActivity target;

  /**
   * Each of these six fields keeps a clickable view so unbind can detach its listener; for iv_back
   * this is the only reference held, since the activity has no field for it.
   */
  private View view7f0904d6;

  private View view7f0902a9;

  private View view7f0902e1;

  private View view7f0902b7;

  private View view7f09028b;

  private View view7f090292;

  public LiveCoursePlayActivity_ViewBinding(LiveCoursePlayActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCoursePlayActivity_ViewBinding(final LiveCoursePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another type, so the layout and the field types must stay in step.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytCourse = Utils.findRequiredViewAsType(source, R.id.llyt_course, "field 'llytCourse'", LinearLayout.class);
    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.llytReply = Utils.findRequiredViewAsType(source, R.id.llyt_reply, "field 'llytReply'", LinearLayout.class);
    // For a view that is both a field and a click target, the raw view is found first, then cast
    // into the field, kept for unbind, and finally given a listener.
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'rivHeader' and method 'onViewClicked'");
    target.rivHeader = Utils.castView(view, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    view7f0904d6 = view;
    // Every listener forwards to the same onViewClicked, which must tell the views apart by id;
    // the debouncing base drops a tap that repeats before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onViewClicked'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file_lists, "field 'ivFileLists' and method 'onViewClicked'");
    target.ivFileLists = Utils.castView(view, R.id.iv_file_lists, "field 'ivFileLists'", ImageView.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytBootom = Utils.findRequiredViewAsType(source, R.id.llyt_bootom, "field 'llytBootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView and viewStatus are bound as plain View, so no type check is made for them.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", RelativeLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    // iv_back is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCoursePlayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are set to null.
    this.target = null;

    target.videoView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llytCourse = null;
    target.rcvReply = null;
    target.llytReply = null;
    target.rivHeader = null;
    target.ivFollow = null;
    target.tvUserName = null;
    target.tvNum = null;
    target.ivComment = null;
    target.ivReply = null;
    target.ivFileLists = null;
    target.llytBootom = null;
    target.ivAnswer = null;
    target.mView = null;
    target.llytParent = null;
    target.viewStatus = null;
    target.flParent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
