/*
 * Binds SignUpPop's title into tvTitle and routes its one button's clicks to onViewClicked through
 * a debouncing listener. unbind clears the field, detaches that listener and rejects a second
 * call.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class SignUpPop_ViewBinding implements Unbinder {
  private SignUpPop target;

  private View tvSureView;

  public SignUpPop_ViewBinding(final SignUpPop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button's view is kept only so unbind can remove the listener; the popup holds no field
    // for it.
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
    SignUpPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
