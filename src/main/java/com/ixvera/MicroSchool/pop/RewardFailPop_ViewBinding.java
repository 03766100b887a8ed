/*
 * Attaches one debouncing click listener to each of RewardFailPop's cancel and confirm views. Both
 * call the same onViewClicked, which tells them apart by id. Each view is kept in a field so
 * unbind can detach its listener.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class RewardFailPop_ViewBinding implements Unbinder {
  private RewardFailPop target;

  private View tvCancelView;

  private View tvSureView;

  public RewardFailPop_ViewBinding(final RewardFailPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id, so the layout
    // must keep both ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardFailPop target = this.target;
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
