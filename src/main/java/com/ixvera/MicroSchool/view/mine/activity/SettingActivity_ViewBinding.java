/*
 * Binds one field, the root layout, and seven clickable views that exist only as click sources.
 * Each clickable view is found by id, kept in a field of the binding, and given a debouncing
 * listener that calls onViewClicked with the tapped view. unbind nulls target first, so a second
 * call throws; it then clears the root field and removes the seven listeners through the kept
 * references.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * Binds SettingActivity's root layout and sends the clicks on its rows and the log-out button to
 * onViewClicked; unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The activity has no fields for these views, so these references are the only way unbind can
   * reach them.
   */
  private View viewTvChangePsw;

  private View viewTvChangePhone;

  private View viewTvChangeLike;

  private View viewTvPrivacySetting;

  private View viewTvFeedBack;

  private View viewTvCheckUpdate;

  private View viewBtnSignOut;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // Throws if the id is missing, and the message names only the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_change_psw, "method 'onViewClicked'");
    viewTvChangePsw = view;
    // Debouncing drops a second tap that lands while the first is still being handled, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    viewTvChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_like, "method 'onViewClicked'");
    viewTvChangeLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_setting, "method 'onViewClicked'");
    viewTvPrivacySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    viewTvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    viewTvCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log-out button gets the same listener, and onViewClicked decides by id that it shows the
    // popup.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onViewClicked'");
    viewBtnSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytParent = null;

    // Each listener is removed before its reference is nulled, since afterwards the binding could
    // no longer reach the view.
    viewTvChangePsw.setOnClickListener(null);
    viewTvChangePsw = null;
    viewTvChangePhone.setOnClickListener(null);
    viewTvChangePhone = null;
    viewTvChangeLike.setOnClickListener(null);
    viewTvChangeLike = null;
    viewTvPrivacySetting.setOnClickListener(null);
    viewTvPrivacySetting = null;
    viewTvFeedBack.setOnClickListener(null);
    viewTvFeedBack = null;
    viewTvCheckUpdate.setOnClickListener(null);
    viewTvCheckUpdate = null;
    viewBtnSignOut.setOnClickListener(null);
    viewBtnSignOut = null;
  }
}
