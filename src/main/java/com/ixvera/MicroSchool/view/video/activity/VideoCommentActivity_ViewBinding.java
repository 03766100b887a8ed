/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the close, sort, reply-field and back views to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as root, so the activity's content view must already be
 * set. unbind undoes all of this and may run only once.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class VideoCommentActivity_ViewBinding implements Unbinder {
  private VideoCommentActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; edt_reply and img_back
   * have no activity field at all.
   */
  private View tvCloseView;

  private View ivRightView;

  private View editReplyView;

  private View imgBackView;

  @UiThread
  public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing from the layout
    // or the view has the wrong type.
    target.rlvReply = Utils.findRequiredViewAsType(source, R.id.rlv_reply, "field 'rlvReply'", RecyclerView.class);
    target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", BLTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", BLTextView.class);
    tvCloseView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reply field and back button only forward clicks to onViewClicked; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.edt_reply, "method 'onViewClicked'");
    editReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReply = null;
    target.slList = null;
    target.llLoading = null;
    target.tvAllComment = null;
    target.tvClose = null;
    target.llytParent = null;
    target.ivRight = null;

    // Removing each listener and dropping each view reference means these views no longer hold the
    // activity through their click handlers.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    editReplyView.setOnClickListener(null);
    editReplyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
