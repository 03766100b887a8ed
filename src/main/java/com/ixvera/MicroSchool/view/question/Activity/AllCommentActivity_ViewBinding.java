/*
 * Binds AllCommentActivity's annotated fields and click handler to views found under a root view,
 * which defaults to the window's decor view. Every lookup is required, so a missing id or a wrong
 * view type throws during binding. The right icon, the reply box and the back button send their
 * clicks to onViewClicked through debouncing listeners. These views are kept in fields so that
 * unbind can detach the listeners. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  private View view7f0902e4;

  private View view7f0901d4;

  private View view7f090260;

  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    // Binds against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
    this.target = target;

    View view;
    target.rlvReply = Utils.findRequiredViewAsType(source, R.id.rlv_reply, "field 'rlvReply'", RecyclerView.class);
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", BLTextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", BLTextView.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // ivRight is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902e4 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_reply, "method 'onViewClicked'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReply = null;
    target.slList = null;
    target.llLoading = null;
    target.tvAllComment = null;
    target.tvClose = null;
    target.llytParent = null;
    target.ivRight = null;

    // The listeners are removed so these views no longer refer back to the activity.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
  }
}
