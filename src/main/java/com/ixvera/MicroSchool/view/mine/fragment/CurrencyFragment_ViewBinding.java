/*
 * Binds CurrencyFragment's four layout views to its fields by id, throwing if any is missing or
 * has another type. It wires no click listeners, and unbind clears the fields once, throwing if it
 * is called again.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CurrencyFragment_ViewBinding implements Unbinder {
  private CurrencyFragment target;

  @UiThread
  public CurrencyFragment_ViewBinding(CurrencyFragment target, View source) {
    this.target = target;

    target.rlvCurrency = Utils.findRequiredViewAsType(source, R.id.rlv_currency, "field 'rlvCurrency'", RecyclerView.class);
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than pass silently.
    this.target = null;

    target.rlvCurrency = null;
    target.slList = null;
    target.llLoading = null;
    target.llParent = null;
  }
}
