/*
 * Binds a SharePop to its inflated views. It resolves six ids, stores each view on the target, and
 * attaches debouncing listeners to tv_cancel, llyt_report and llyt_bad that forward to
 * target.onViewClicked. unbind clears the target, nulls all six fields and removes the three
 * listeners, and calling it twice throws IllegalStateException.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  /**
   * Only the three clickable views are kept, since unbind needs them to detach listeners; the
   * RecyclerViews and the bottom container are not kept.
   */
  private View tvCancelView;
  private View llytReportView;
  private View llytBadView;

  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    View view;
    // These lookups must finish before SharePop.myInitView runs, because that method dereferences
    // rvShare and rvFriend right away.
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", BLTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llyt_report, "field 'llytReport' and method 'onViewClicked'");
    target.llytReport = Utils.castView(view, R.id.llyt_report, "field 'llytReport'", LinearLayout.class);
    llytReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytPopBottom = Utils.findRequiredViewAsType(source, R.id.llyt_pop_bottom, "field 'llytPopBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llyt_bad, "field 'llytBad' and method 'onViewClicked'");
    target.llytBad = Utils.castView(view, R.id.llyt_bad, "field 'llytBad'", LinearLayout.class);
    llytBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePop target = this.target;
    // target is nulled immediately after this check, so any later call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShare = null;
    target.tvCancel = null;
    target.rvFriend = null;
    target.llytReport = null;
    target.llytPopBottom = null;
    target.llytBad = null;

    // The local copies are used because the target's fields are already null at this point.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llytReportView.setOnClickListener(null);
    llytReportView = null;
    llytBadView.setOnClickListener(null);
    llytBadView = null;
  }
}
