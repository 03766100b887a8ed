/*
 * Looks up the three views OrderItemFragment needs by id and stores them in its fields. unbind
 * sets them back to null and throws if called a second time. No listeners are attached here, so
 * there is nothing else to remove.
 */
package com.ixvera.MicroSchool.view.order.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OrderItemFragment_ViewBinding implements Unbinder {
  private OrderItemFragment target;

  public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws, and the quoted
    // text names the field in that error.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemFragment target = this.target;
    // target is nulled just after this check, so clearing the bindings twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.llLoading = null;
  }
}
