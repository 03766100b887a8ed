/*
 * Binds the views of a list screen with selection controls into a fragment, filling eight fields
 * from source. Two of them, the choose-all row and the delete button, forward taps to the
 * fragment's onViewClicked through debounced listeners. unbind clears all eight fields and both
 * listeners, and throws if the binding was already cleared.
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

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own llytChooseAll field is nulled.
   */
  private View llytChooseAllView;

  private View btnDeleteView;

  /**
   * A missing id or a wrong view class throws from the library lookup, and the fields bound before
   * it stay set.
   */
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llyt_choose_all, "field 'llytChooseAll' and method 'onViewClicked'");
    target.llytChooseAll = Utils.castView(view, R.id.llyt_choose_all, "field 'llytChooseAll'", LinearLayout.class);
    llytChooseAllView = view;
    // Both listeners call the same method with the tapped view, so the choose-all row and the
    // delete button reach the fragment as different values of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytWorksBootom = Utils.findRequiredViewAsType(source, R.id.llyt_works_bootom, "field 'llytWorksBootom'", LinearLayout.class);
    target.tvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    // A second call fails here because the first one set this.target to null.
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

    // Detaching removes the anonymous listener that captured the fragment, so the view no longer
    // refers back to it.
    llytChooseAllView.setOnClickListener(null);
    llytChooseAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
