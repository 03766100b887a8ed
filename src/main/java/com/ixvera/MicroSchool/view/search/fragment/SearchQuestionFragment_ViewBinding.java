/*
 * Looks up the three views of SearchQuestionFragment's layout by id, stores them in its fields,
 * and clears those fields again on unbind.
 */
package com.ixvera.MicroSchool.view.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchQuestionFragment_ViewBinding implements Unbinder {
  private SearchQuestionFragment target;

  public SearchQuestionFragment_ViewBinding(SearchQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has a different
    // type, so all three views must exist there.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SearchQuestionFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, startSearch and setUserVisibleHint skip their refresh.
    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.llLoading = null;
  }
}
