/*
 * Binds AnswerUsActivity's list, refresh layout and loading layout (hand-written in the generated
 * ButterKnife style).
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AnswerUsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the binding cleared.
   */
  private AnswerUsActivity target;

  /**
   * The one-argument form searches the whole window through its decor view, so the activity's
   * content view must already be set.
   */
  public AnswerUsActivity_ViewBinding(AnswerUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerUsActivity_ViewBinding(AnswerUsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the hierarchy or the view is of another type, so
    // the layout must hold all three views.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AnswerUsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.llLoading = null;
  }
}
