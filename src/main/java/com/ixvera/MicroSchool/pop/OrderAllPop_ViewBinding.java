/*
 * Looks up the required left and right lists in source and stores them in OrderAllPop's recLeft
 * and recRight, throwing an IllegalStateException if either is missing or is not a RecyclerView.
 * No click handlers are bound, so unbind only nulls both fields, and only once.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class OrderAllPop_ViewBinding implements Unbinder {
  private OrderAllPop target;

  public OrderAllPop_ViewBinding(final OrderAllPop target, View source) {
    this.target = target;

    target.recLeft = Utils.findRequiredViewAsType(source, R.id.rec_left, "field 'recLeft'", RecyclerView.class);
    target.recRight = Utils.findRequiredViewAsType(source, R.id.rec_right, "field 'recRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderAllPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recLeft = null;
    target.recRight = null;
  }
}
