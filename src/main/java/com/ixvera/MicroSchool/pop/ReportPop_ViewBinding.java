/*
 * Connects ReportPop's report entry in the inflated layout to onViewClicked through a debouncing
 * click listener. It keeps that view so unbind can take the listener off again; the popup has no
 * bound fields of its own.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ReportPop_ViewBinding implements Unbinder {
  private ReportPop target;

  private View tvReportView;

  public ReportPop_ViewBinding(final ReportPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportPop target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
