/*
 * Connects a MyWrongFragment's view fields to its layout: the list, the loading layout, the parent
 * container, the refresh layout and the text, icon and row of each of the four filter headers. It
 * sends clicks on the four header rows to the fragment's single onViewClicked, which branches on
 * the view's id. The constructor uses ButterKnife's Utils, so a missing view or one of the wrong
 * type fails binding at once. unbind nulls the fragment's fields and detaches the four listeners,
 * and it is allowed only once.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyWrongFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is recognised and rejected with an
   * IllegalStateException.
   */
  private MyWrongFragment target;

  /**
   * Each clickable row is also kept here, because unbind clears the fragment's own copy before it
   * removes the row's listener.
   */
  private View llytOneView;

  private View llytTwoView;

  private View llytThreeView;

  private View llytFourView;

  public MyWrongFragment_ViewBinding(final MyWrongFragment target, View source) {
    this.target = target;

    target.rlvCurrency = Utils.findRequiredViewAsType(source, R.id.rlv_currency, "field 'rlvCurrency'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    View view;
    // Looked up as a plain View first so the same object can both be stored and get the click
    // listener, and is then cast into the fragment's LinearLayout field.
    view = Utils.findRequiredView(source, R.id.llyt_one, "field 'llytOne' and method 'onViewClicked'");
    target.llytOne = Utils.castView(view, R.id.llyt_one, "field 'llytOne'", LinearLayout.class);
    llytOneView = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot trigger two category
    // requests or toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_two, "field 'llytTwo' and method 'onViewClicked'");
    target.llytTwo = Utils.castView(view, R.id.llyt_two, "field 'llytTwo'", LinearLayout.class);
    llytTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_three, "field 'llytThree' and method 'onViewClicked'");
    target.llytThree = Utils.castView(view, R.id.llyt_three, "field 'llytThree'", LinearLayout.class);
    llytThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_four, "field 'llytFour' and method 'onViewClicked'");
    target.llytFour = Utils.castView(view, R.id.llyt_four, "field 'llytFour'", LinearLayout.class);
    llytFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // slList is bound after the headers, so onViewClicked and init can use every field only after
    // this constructor has run.
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWrongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCurrency = null;
    target.llLoading = null;
    target.llParent = null;
    target.tvOne = null;
    target.ivOne = null;
    target.llytOne = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.llytTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llytThree = null;
    target.tvFour = null;
    target.ivFour = null;
    target.llytFour = null;
    target.slList = null;

    // Detaching the listeners keeps a late click from reaching a fragment whose fields have just
    // been nulled, since each listener still holds the captured target.
    llytOneView.setOnClickListener(null);
    llytOneView = null;
    llytTwoView.setOnClickListener(null);
    llytTwoView = null;
    llytThreeView.setOnClickListener(null);
    llytThreeView = null;
    llytFourView.setOnClickListener(null);
    llytFourView = null;
  }
}
