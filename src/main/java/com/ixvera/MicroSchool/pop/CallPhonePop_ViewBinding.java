/*
 * Connects CallPhonePop to its layout. The phone text is found and cast to TextView. The cancel
 * and confirm views are stored in fields and also kept so unbind can reach them, and both forward
 * clicks to onViewClicked. unbind clears the fields and the listeners exactly once.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class CallPhonePop_ViewBinding implements Unbinder {
  private CallPhonePop target;

  private View tvCancelView;

  private View tvSureView;

  public CallPhonePop_ViewBinding(final CallPhonePop target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_phone or if that view is not a TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The listener is debounced, so a fast double tap on confirm does not start the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
    CallPhonePop target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCancel = null;
    target.tvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
