/*
 * Connects a MyWorksFragment's view fields to the views in its layout and sends clicks on the
 * select-all row and the delete button to the fragment's onViewClicked. The constructor looks up
 * each id under source through ButterKnife's Utils, which fails at once if a view is missing or
 * has the wrong type. unbind then clears those fields and detaches both listeners, and it may run
 * only once per binding.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;
import android.widget.Button;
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

public class MyWorksFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null once unbound, which is how a
   * second unbind call is detected and refused.
   */
  private MyWorksFragment target;

  /**
   * The clickable views are held here as well because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  private View llytChooseAllView;

  private View btnDeleteView;

  public MyWorksFragment_ViewBinding(final MyWorksFragment target, View source) {
    this.target = target;

    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llyt_choose_all, "field 'llytChooseAll' and method 'onViewClicked'");
    target.llytChooseAll = Utils.castView(view, R.id.llyt_choose_all, "field 'llytChooseAll'", LinearLayout.class);
    llytChooseAllView = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by the view
    // passed in; the debouncing listener drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.llytWorksBootom = Utils.findRequiredViewAsType(source, R.id.llyt_works_bootom, "field 'llytWorksBootom'", LinearLayout.class);
    target.tvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.ivChooseAll = null;
    target.llytChooseAll = null;
    target.btnDelete = null;
    target.llytWorksBootom = null;
    target.tvChooseAll = null;
    target.llLoading = null;

    // Removing the listeners stops them from reaching the fragment after unbind, since each one
    // still holds the final target captured in the constructor.
    llytChooseAllView.setOnClickListener(null);
    llytChooseAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
