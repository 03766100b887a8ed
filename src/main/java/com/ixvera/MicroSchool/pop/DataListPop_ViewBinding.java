/*
 * Connects DataListPop to its layout. The attachment list goes into rlvData. The cancel row is
 * kept here because the popup has no field for it, and its clicks are forwarded to onViewClicked.
 * A missing or mistyped id throws at construction. unbind clears both once and throws if repeated.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class DataListPop_ViewBinding implements Unbinder {
  private DataListPop target;

  private View tvCancelView;

  public DataListPop_ViewBinding(final DataListPop target, View source) {
    this.target = target;

    View view;
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataListPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvData = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
