/*
 * Binds SystimMsgActivity's content text (hand-written in the generated ButterKnife style).
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * No listeners are set, so the binding keeps no view of its own and unbind only nulls tvContent.
 */
public class SystimMsgActivity_ViewBinding implements Unbinder {
  private SystimMsgActivity target;

  public SystimMsgActivity_ViewBinding(SystimMsgActivity target) {
    // The decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SystimMsgActivity_ViewBinding(SystimMsgActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystimMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw at the check above.
    this.target = null;

    target.tvContent = null;
  }
}
