/*
 * Binds an AllVideoReplyActivity's list, refresh layout, loading layout, parent row and right icon
 * by id under one root view. It sends clicks on the right icon, the back button and the reply box
 * to target.onViewClicked, and those are the ids that method switches on. unbind clears the
 * activity's fields and the listeners, and it can succeed only once.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AllVideoReplyActivity_ViewBinding implements Unbinder {
  private AllVideoReplyActivity target;

  private View ivRightView;

  private View imgBackView;

  private View edtReplyView;

  /**
   * The root is the decor view, so the layout must already be set, or the required lookups throw.
   */
  public AllVideoReplyActivity_ViewBinding(AllVideoReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllVideoReplyActivity_ViewBinding(final AllVideoReplyActivity target, View source) {
    this.target = target;

    View view;
    target.rlvReply = Utils.findRequiredViewAsType(source, R.id.rlv_reply, "field 'rlvReply'", RecyclerView.class);
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // iv_right is both stored on the activity and wired for clicks from a single lookup.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back and edt_reply have no activity field; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_reply, "method 'onViewClicked'");
    edtReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllVideoReplyActivity target = this.target;
    // A repeated call throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReply = null;
    target.slList = null;
    target.llLoading = null;
    target.llytParent = null;
    target.ivRight = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    edtReplyView.setOnClickListener(null);
    edtReplyView = null;
  }
}
