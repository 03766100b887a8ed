/*
 * Wires a ShareArticlePop to its view tree. The constructor resolves six ids. Five of them (the
 * close icon and the wechat, square, qq and report rows) are looked up, cast, remembered locally
 * and given a debouncing listener that forwards to target.onViewClicked. The sixth, ll_, is only
 * looked up and cast. unbind may run once: it nulls the target reference first, then the six view
 * fields, then detaches and forgets the five listeners.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ShareArticlePop_ViewBinding implements Unbinder {
  private ShareArticlePop target;

  /**
   * One reference per clickable view, held so unbind can detach exactly the listeners set here.
   */
  private View imgCloseView;
  private View shareWechatView;
  private View shareSquareView;
  private View shareQqView;
  private View shareReportView;

  public ShareArticlePop_ViewBinding(final ShareArticlePop target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with this description, naming both the field and
    // the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    shareWechatView = view;
    // Each row gets its own listener instance, but all of them forward to the same handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_square, "field 'llShareSquare' and method 'onViewClicked'");
    target.llShareSquare = Utils.castView(view, R.id.ll_share_square, "field 'llShareSquare'", LinearLayout.class);
    shareSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_report, "field 'llShareReport' and method 'onViewClicked'");
    target.llShareReport = Utils.castView(view, R.id.ll_share_report, "field 'llShareReport'", LinearLayout.class);
    shareReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ needs no listener, so the combined lookup-and-cast call is used and its view is not
    // kept.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareArticlePop target = this.target;
    // Guards against a second unbind, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.llShareWechat = null;
    target.llShareSquare = null;
    target.llShareQq = null;
    target.llShareReport = null;
    target.ll = null;

    // Listener removal uses the locally kept views because the target's fields were already nulled
    // above.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareSquareView.setOnClickListener(null);
    shareSquareView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareReportView.setOnClickListener(null);
    shareReportView = null;
  }
}
