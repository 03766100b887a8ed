/*
 * Binds ShareVideoPop's close icon and its three share rows. Each is looked up once, stored on the
 * popup as a typed field, and given a debouncing listener that forwards to the single
 * onViewClicked. The raw views are also kept here so unbind can remove those four listeners after
 * clearing the popup's fields.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ShareVideoPop_ViewBinding implements Unbinder {
  private ShareVideoPop target;

  private View imgCloseView;

  private View llShareWechatView;

  private View llShareSquareView;

  private View llShareKeepView;

  public ShareVideoPop_ViewBinding(final ShareVideoPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with IllegalStateException when the id is absent. castView then fails
    // if the view found is not an ImageView, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for each share row, cast to LinearLayout. All four listeners call
    // one method, so the clicked view passed in is the only thing that distinguishes them.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    llShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_square, "field 'llShareSquare' and method 'onViewClicked'");
    target.llShareSquare = Utils.castView(view, R.id.ll_share_square, "field 'llShareSquare'", LinearLayout.class);
    llShareSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_keep, "field 'llShareKeep' and method 'onViewClicked'");
    target.llShareKeep = Utils.castView(view, R.id.ll_share_keep, "field 'llShareKeep'", LinearLayout.class);
    llShareKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareVideoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above rather than running
    // again.
    this.target = null;

    // After this the popup's view fields are null, so code in ShareVideoPop that reads them after
    // unbind would throw NullPointerException.
    target.imgClose = null;
    target.llShareWechat = null;
    target.llShareSquare = null;
    target.llShareKeep = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llShareSquareView.setOnClickListener(null);
    llShareSquareView = null;
    llShareKeepView.setOnClickListener(null);
    llShareKeepView = null;
  }
}
