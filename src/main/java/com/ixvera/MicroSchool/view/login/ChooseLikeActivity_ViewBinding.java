/*
 * Binds ChooseLikeActivity's grid, its container and three text links to the activity's fields.
 * Clicks on the three links go to the activity's onViewClicked. unbind clears the fields and
 * removes the listeners, and it may run only once.
 */
package com.ixvera.MicroSchool.view.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChooseLikeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private ChooseLikeActivity target;

  private View tvSureLoginClick;

  private View tvLikeUserClick;

  private View tvLikePrivacyClick;

  public ChooseLikeActivity_ViewBinding(ChooseLikeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLikeActivity_ViewBinding(final ChooseLikeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not the requested type.
    target.rlvChangeLike = Utils.findRequiredViewAsType(source, R.id.rlv_change_like, "field 'rlvChangeLike'", RecyclerView.class);
    target.llytChooseLike = Utils.findRequiredViewAsType(source, R.id.llyt_choose_like, "field 'llytChooseLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_login, "field 'tvSureLogin' and method 'onViewClicked'");
    target.tvSureLogin = Utils.castView(view, R.id.tv_sure_login, "field 'tvSureLogin'", TextView.class);
    tvSureLoginClick = view;
    // The debouncing listener suppresses rapid repeat clicks. It captures target until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_user, "field 'tvLikeUser' and method 'onViewClicked'");
    target.tvLikeUser = Utils.castView(view, R.id.tv_like_user, "field 'tvLikeUser'", TextView.class);
    tvLikeUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_privacy, "field 'tvLikePrivacy' and method 'onViewClicked'");
    target.tvLikePrivacy = Utils.castView(view, R.id.tv_like_privacy, "field 'tvLikePrivacy'", TextView.class);
    tvLikePrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLikeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvChangeLike = null;
    target.llytChooseLike = null;
    target.tvSureLogin = null;
    target.tvLikeUser = null;
    target.tvLikePrivacy = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    tvSureLoginClick.setOnClickListener(null);
    tvSureLoginClick = null;
    tvLikeUserClick.setOnClickListener(null);
    tvLikeUserClick = null;
    tvLikePrivacyClick.setOnClickListener(null);
    tvLikePrivacyClick = null;
  }
}
