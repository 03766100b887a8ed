/*
 * Binds the interest grid's RecyclerView to the activity's field and sends btn_submit clicks to
 * onViewClicked. unbind clears the field and the listener, and it throws if called a second time.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangeLikeActivity_ViewBinding implements Unbinder {
  private ChangeLikeActivity target;

  /**
   * The submit button is kept only here, not on the activity, so unbind can detach its listener.
   */
  private View view7f0800a6;

  public ChangeLikeActivity_ViewBinding(ChangeLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLikeActivity_ViewBinding(final ChangeLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rlvChangeLike = Utils.findRequiredViewAsType(source, R.id.rlv_change_like, "field 'rlvChangeLike'", RecyclerView.class);
    // No cast is needed: the button is used only for its click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvChangeLike = null;

    // Detaching the listener stops later clicks from reaching an activity whose bindings are gone.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
