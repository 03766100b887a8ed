/*
 * Connects MyCurrencyActivity's annotated fields and its onViewClicked handler to views found by
 * id under a root view, and undoes this in unbind. Every lookup is required, so the constructor
 * fails if an id is missing from the layout in use. The four clickable views are also kept in
 * their own fields, so unbind can remove their listeners after clearing the activity's references.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyCurrencyActivity_ViewBinding implements Unbinder {
  private MyCurrencyActivity target;

  /**
   * Holds the right_title view so its click listener can be removed in unbind; the three fields
   * below do the same for llyt_currency_all, tv_currency_recharge and tv_currency_cash_out.
   */
  private View view7f0904d1;

  private View view7f09037d;

  private View view7f090676;

  private View view7f090672;

  @UiThread
  public MyCurrencyActivity_ViewBinding(MyCurrencyActivity target) {
    // With no root given, the window's decor view is used, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCurrencyActivity_ViewBinding(final MyCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0904d1 = view;
    // Each click goes to the shared onViewClicked, which switches on the view id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_currency_all, "field 'llytCurrencyAll' and method 'onViewClicked'");
    target.llytCurrencyAll = Utils.castView(view, R.id.llyt_currency_all, "field 'llytCurrencyAll'", LinearLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_recharge, "field 'tvCurrencyRecharge' and method 'onViewClicked'");
    target.tvCurrencyRecharge = Utils.castView(view, R.id.tv_currency_recharge, "field 'tvCurrencyRecharge'", TextView.class);
    view7f090676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_cash_out, "field 'tvCurrencyCashOut' and method 'onViewClicked'");
    target.tvCurrencyCashOut = Utils.castView(view, R.id.tv_currency_cash_out, "field 'tvCurrencyCashOut'", TextView.class);
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need only a reference, so each is found and cast in one call with no
    // listener.
    target.rlvMyCurrency = Utils.findRequiredViewAsType(source, R.id.rlv_my_currency, "field 'rlvMyCurrency'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tvMyCurrencyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_currency_num, "field 'tvMyCurrencyNum'", TextView.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCurrencyActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so later code in the activity sees null rather than
    // stale views.
    target.rightTitle = null;
    target.llytCurrencyAll = null;
    target.tvCurrencyRecharge = null;
    target.tvCurrencyCashOut = null;
    target.rlvMyCurrency = null;
    target.imgBack = null;
    target.centerTitle = null;
    target.llytTitle = null;
    target.viewLine = null;
    target.statusBarView = null;
    target.llLoading = null;
    target.tvMyCurrencyNum = null;
    target.srlList = null;

    // Listeners are removed from the stored views because those listeners hold the target
    // activity.
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090676.setOnClickListener(null);
    view7f090676 = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
  }
}
