/*
 * Binding that binds nothing. Each constructor ends in the Context one, which has an empty body,
 * and unbind has no state to clear or guard.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class CashOutExamineActivity_ViewBinding implements Unbinder {
  public CashOutExamineActivity_ViewBinding(CashOutExamineActivity target) {
    this(target, target);
  }

  /**
   * Only takes the view's context and delegates.
   */
  @Deprecated
  public CashOutExamineActivity_ViewBinding(CashOutExamineActivity target, View source) {
    this(target, source.getContext());
  }

  public CashOutExamineActivity_ViewBinding(CashOutExamineActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
