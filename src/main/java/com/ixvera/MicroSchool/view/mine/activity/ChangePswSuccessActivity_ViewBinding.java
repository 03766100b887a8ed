/*
 * Binds ChangePswSuccessActivity's login and countdown TextViews from the source view and routes
 * taps on the login text to onViewClicked. unbind clears both fields and the listener, and it may
 * be called only once.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangePswSuccessActivity_ViewBinding implements Unbinder {
  private ChangePswSuccessActivity target;

  private View view7f0906cd;

  @UiThread
  public ChangePswSuccessActivity_ViewBinding(ChangePswSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswSuccessActivity_ViewBinding(final ChangePswSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and kept in view7f0906cd so unbind can later detach the click listener
    // from this same view.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0906cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Being a required lookup, this throws if the layout lacks the id or holds a different view
    // type there.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswSuccessActivity target = this.target;
    // target doubles as the bound flag; once it is null, any further unbind call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvCountDown = null;

    view7f0906cd.setOnClickListener(null);
    view7f0906cd = null;
  }
}
