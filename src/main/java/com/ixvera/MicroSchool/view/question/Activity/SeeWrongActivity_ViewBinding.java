/*
 * Binds the views of SeeWrongActivity's layout to its fields and releases them again. The
 * constructor looks up the recycler list, refresh layout, loading layout and parent layout by id
 * and assigns each to the activity. unbind sets them back to null and can run only once per
 * binding.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SeeWrongActivity_ViewBinding implements Unbinder {
  private SeeWrongActivity target;

  public SeeWrongActivity_ViewBinding(SeeWrongActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SeeWrongActivity_ViewBinding(SeeWrongActivity target, View source) {
    this.target = target;

    target.rlvCurrency = Utils.findRequiredViewAsType(source, R.id.rlv_currency, "field 'rlvCurrency'", RecyclerView.class);
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
    target.llLoading =
        Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeWrongActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCurrency = null;
    target.slList = null;
    target.llLoading = null;
    target.llParent = null;
  }
}
