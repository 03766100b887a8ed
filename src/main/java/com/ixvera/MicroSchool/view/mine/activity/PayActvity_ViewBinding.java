/*
 * Connects a PayActvity to its layout: the constructor finds six views by id and stores them in
 * the activity's fields, then gives three clickable views (the WeChat row, the Alipay row and the
 * confirm button) listeners that all forward to the activity's single onViewClicked(View). The
 * binding keeps its own references to those three views, since the activity has no fields for
 * them, so that unbind() can detach the listeners and clear everything; unbind() runs once, after
 * the constructor, on the UI thread.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

import ezy.ui.layout.LoadingLayout;

public class PayActvity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected.
   */
  private PayActvity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no field for this view.
   */
  private View llWechatView;
  private View llAlipayView;
  private View btnSurePayView;

  @UiThread
  public PayActvity_ViewBinding(PayActvity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActvity_ViewBinding(final PayActvity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlvCurrencyRecharge = Utils.findRequiredViewAsType(source, R.id.rlv_currency_recharge, "field 'rlvCurrencyRecharge'", RecyclerView.class);
    target.rbtAlipay = Utils.findRequiredViewAsType(source, R.id.rbt_alipay, "field 'rbtAlipay'", RadioButton.class);
    target.rbtWechat = Utils.findRequiredViewAsType(source, R.id.rbt_wechat, "field 'rbtWechat'", RadioButton.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    View view;
    // A click-only view, so the description passed in names the method rather than a field; it is
    // used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_pay, "method 'onViewClicked'");
    btnSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActvity target = this.target;
    // A second unbind() fails here instead of calling methods on the already-cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rlvCurrencyRecharge = null;
    target.rbtAlipay = null;
    target.rbtWechat = null;
    target.llLoading = null;
    target.edtMoney = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    btnSurePayView.setOnClickListener(null);
    btnSurePayView = null;
  }
}
