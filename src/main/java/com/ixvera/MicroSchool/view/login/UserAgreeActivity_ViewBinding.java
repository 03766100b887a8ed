/*
 * Binds UserAgreeActivity's single agreement TextView by id and clears it again on unbind; a
 * second unbind throws.
 */
package com.ixvera.MicroSchool.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class UserAgreeActivity_ViewBinding implements Unbinder {
  private UserAgreeActivity target;

  public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_agree_content is missing from the window or is not a
    // TextView.
    target.tvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'tvAgreeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgreeActivity target = this.target;
    // Clearing target first makes any repeated unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreeContent = null;
  }
}
