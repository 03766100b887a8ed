/*
 * Binds a RecordingPlayActivity to its layout. Five views are looked up and stored in the
 * activity's fields, and three clickable views get debounced listeners that forward to
 * onViewClicked. Those three views are kept so unbind can detach them after clearing the fields.
 * unbind works only once per binding.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.RecordingPlayView;

public class RecordingPlayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the binding as already cleared.
   */
  private RecordingPlayActivity target;

  private View view2131296951;

  private View view2131296914;

  private View view2131297494;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public RecordingPlayActivity_ViewBinding(RecordingPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordingPlayActivity_ViewBinding(final RecordingPlayActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.recording = Utils.findRequiredViewAsType(source, R.id.recording, "field 'recording'", RecordingPlayView.class);
    // viewStatus is stored as a plain View with no cast, because the activity only resizes its
    // layout params.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The back, file-list and header views have no fields in the activity, and each click reaches
    // onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file_lists, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_header, "method 'onViewClicked'");
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingPlayActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recording = null;
    target.viewStatus = null;
    target.ivFollow = null;
    target.ivPlay = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
