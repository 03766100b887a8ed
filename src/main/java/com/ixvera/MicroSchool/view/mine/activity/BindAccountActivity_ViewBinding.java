/*
 * Binds BindAccountActivity's two account texts and sends clicks on the WeChat and Alipay rows to
 * onViewClicked (hand-written in the generated ButterKnife style).
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * The two rows are kept so unbind can take their click listeners off.
   */
  private View viewLlytBindWechat;

  private View viewLlytBindAlipay;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up once from source, and each required lookup throws if its id is missing,
   * naming the field or method in the message.
   */
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_bind_wechat, "method 'onViewClicked'");
    viewLlytBindWechat = view;
    // Both rows call the same onViewClicked, which tells them apart by view id; the debouncing
    // listener ignores a tap that comes before the main thread re-enables clicks, so a fast double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_bind_alipay, "method 'onViewClicked'");
    viewLlytBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatAccount = null;
    target.tvAlipayAccount = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    viewLlytBindWechat.setOnClickListener(null);
    viewLlytBindWechat = null;
    viewLlytBindAlipay.setOnClickListener(null);
    viewLlytBindAlipay = null;
  }
}
