/*
 * Binds ErrorCorrectPop to its layout. The reason input goes into edtReason. The cancel and submit
 * rows are kept here for unbinding and forward clicks to onViewClicked, which tells them apart by
 * id. Every lookup is required, so a layout without one of the three ids throws when the popup is
 * bound.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ErrorCorrectPop_ViewBinding implements Unbinder {
  private ErrorCorrectPop target;

  private View tvCancelView;

  private View tvSubmitView;

  public ErrorCorrectPop_ViewBinding(final ErrorCorrectPop target, View source) {
    this.target = target;

    View view;
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Repeat taps that arrive before the listener re-enables on the main thread are dropped, so a
    // fast double tap does not reach the submit branch twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCorrectPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReason = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
