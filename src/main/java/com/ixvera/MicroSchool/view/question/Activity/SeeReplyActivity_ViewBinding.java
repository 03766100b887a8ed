/*
 * Binds the reply list and its refresh layout into SeeReplyActivity's fields, searching the
 * window's decor view by default. unbind nulls both fields and throws if the binding was already
 * cleared.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeeReplyActivity_ViewBinding implements Unbinder {
  private SeeReplyActivity target;

  public SeeReplyActivity_ViewBinding(SeeReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeReplyActivity_ViewBinding(SeeReplyActivity target, View source) {
    this.target = target;

    // Both ids are required: a missing view, or one of a different type, throws here with the
    // field's name in the message.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeeReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
  }
}
