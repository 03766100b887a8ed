/*
 * Fills InvitationSpeakFragment's three view fields from the inflated layout and clears them
 * again. The constructor finds each id in source and casts it to the field's type, failing if a
 * view is missing or of another type. unbind drops the target before nulling the fields.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class InvitationSpeakFragment_ViewBinding implements Unbinder {
  private InvitationSpeakFragment target;

  @UiThread
  public InvitationSpeakFragment_ViewBinding(InvitationSpeakFragment target, View source) {
    this.target = target;

    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    InvitationSpeakFragment target = this.target;
    // Calling unbind twice finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.llLoading = null;
  }
}
