/*
 * Binding for AnswerWrongPop with no fields or listeners: the View constructor only passes on its
 * context, and unbind has nothing to clear.
 */
package com.ixvera.MicroSchool.pop;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class AnswerWrongPop_ViewBinding implements Unbinder {
  @Deprecated
  public AnswerWrongPop_ViewBinding(AnswerWrongPop target, View source) {
    this(target, source.getContext());
  }

  public AnswerWrongPop_ViewBinding(AnswerWrongPop target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
