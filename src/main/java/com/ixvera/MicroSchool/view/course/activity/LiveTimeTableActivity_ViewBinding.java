/*
 * Binds LiveTimeTableActivity's recycler view into rlvClass and sends clicks on the back image,
 * the add row and the next text to onViewClicked. unbind reverses both and may run only once.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class LiveTimeTableActivity_ViewBinding implements Unbinder {
  private LiveTimeTableActivity target;

  private View view7f090260;

  private View view7f090365;

  private View view7f090772;

  public LiveTimeTableActivity_ViewBinding(LiveTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTimeTableActivity_ViewBinding(final LiveTimeTableActivity target, View source) {
    this.target = target;

    View view;
    target.rlvClass = Utils.findRequiredViewAsType(source, R.id.rlv_class, "field 'rlvClass'", CustomRecyclerView.class);
    // img_back is found but not stored in the activity, so view7f090260 is its only reference and
    // is what unbind uses to drop the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_add, "method 'onViewClicked'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_next, "method 'onViewClicked'");
    view7f090772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTimeTableActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvClass = null;

    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090772.setOnClickListener(null);
    view7f090772 = null;
  }
}
