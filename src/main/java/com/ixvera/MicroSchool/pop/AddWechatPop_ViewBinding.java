/*
 * Connects AddWechatPop to its inflated layout. The constructor looks up each required view by id,
 * stores it in the target's fields, and forwards clicks on the copy text and the close icon to the
 * single onViewClicked handler, which tells them apart by view id. unbind undoes all of this
 * exactly once.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class AddWechatPop_ViewBinding implements Unbinder {
  private AddWechatPop target;

  private View tvCopyView;

  private View imgCloseView;

  public AddWechatPop_ViewBinding(final AddWechatPop target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // The view is fetched as a plain View so the same reference can be cast into the field and can
    // also take the listener. It is kept in tvCopyView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // produces one copy or one dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWechatPop target = this.target;
    // A second call finds target already null and throws. Clearing the listeners below also drops
    // their references to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWechat = null;
    target.tvCopy = null;
    target.imgClose = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
