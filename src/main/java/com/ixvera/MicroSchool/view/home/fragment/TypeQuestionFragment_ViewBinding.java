/*
 * Binds TypeQuestionFragment's list, refresh layout and loading layout by id when constructed, and
 * nulls those fields in unbind. No listeners are attached, so unbind only clears fields, and it
 * may run once.
 */
package com.ixvera.MicroSchool.view.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TypeQuestionFragment_ViewBinding implements Unbinder {
  private TypeQuestionFragment target;

  @UiThread
  public TypeQuestionFragment_ViewBinding(TypeQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeQuestionFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.llLoading = null;
  }
}
