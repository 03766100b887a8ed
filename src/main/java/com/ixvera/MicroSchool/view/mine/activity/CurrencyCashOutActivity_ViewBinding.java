/*
 * Binds CurrencyCashOutActivity's fields by id and routes taps on the submit button and the two
 * payout rows to onViewClicked, which tells them apart by view id. The constructor performs every
 * lookup and listener setup. unbind runs once, nulling the fields and detaching the three
 * listeners whose views it kept.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

import ezy.ui.layout.LoadingLayout;

public class CurrencyCashOutActivity_ViewBinding implements Unbinder {
  private CurrencyCashOutActivity target;

  private View btnSurePayView;

  private View llWechatView;

  private View llAlipayView;

  public CurrencyCashOutActivity_ViewBinding(CurrencyCashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrencyCashOutActivity_ViewBinding(CurrencyCashOutActivity target, View source) {
    this.target = target;

    target.tvCashOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_money, "field 'tvCashOutMoney'", TextView.class);
    target.tvCashOutNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_num, "field 'tvCashOutNum'", TextView.class);
    target.edtInputCurrency = Utils.findRequiredViewAsType(source, R.id.edt_input_currency, "field 'edtInputCurrency'", EditText.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.rbtAlipay = Utils.findRequiredViewAsType(source, R.id.rbt_alipay, "field 'rbtAlipay'", RadioButton.class);
    target.rbtWechat = Utils.findRequiredViewAsType(source, R.id.rbt_wechat, "field 'rbtWechat'", RadioButton.class);
    // One local is reused for each clickable view. Its value is saved to a field right after the
    // lookup, because unbind needs it later.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure_pay, "field 'btnSurePay' and method 'onViewClicked'");
    target.btnSurePay = Utils.castView(view, R.id.btn_sure_pay, "field 'btnSurePay'", Button.class);
    btnSurePayView = view;
    // The debouncing listener ignores clicks until a reset posted to the main thread has run, so a
    // quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The payout rows have no activity field, so only the listener is bound and the view reference
    // is held here alone.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyCashOutActivity target = this.target;
    // Clearing target first means a repeated call fails at this check with a clear message, rather
    // than reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashOutMoney = null;
    target.tvCashOutNum = null;
    target.edtInputCurrency = null;
    target.tvDiscountMoney = null;
    target.rbtAlipay = null;
    target.rbtWechat = null;
    target.btnSurePay = null;
    target.llLoading = null;

    // Detaching the listeners releases the references to the activity that the anonymous listener
    // classes hold.
    btnSurePayView.setOnClickListener(null);
    btnSurePayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
  }
}
