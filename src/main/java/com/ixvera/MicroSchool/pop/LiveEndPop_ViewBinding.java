/*
 * Fills a LiveEndPop's view fields from its layout. Six statistics text views are only looked up
 * and assigned. The go and finish text views also get debouncing click listeners that call the
 * popup's onViewClicked. Only those two clickable views are kept here, because unbind must detach
 * their listeners; the display-only views just have their popup fields nulled.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * 直播结束
 */
public class LiveEndPop_ViewBinding implements Unbinder {
  private LiveEndPop target;

  private View tvLiveGoView;
  private View tvLiveFinishView;

  public LiveEndPop_ViewBinding(final LiveEndPop target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, throwing if tv_reward is absent or is not a
    // TextView.
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The clickable views are first looked up as plain Views so that the untyped reference can be
    // stored for unbind, then cast for the popup field.
    tvLiveGoView = Utils.findRequiredView(source, R.id.tv_live_go, "field 'tvLiveGo' and method 'onViewClicked'");
    target.tvLiveGo = Utils.castView(tvLiveGoView, R.id.tv_live_go, "field 'tvLiveGo'", TextView.class);
    tvLiveGoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvLiveFinishView = Utils.findRequiredView(source, R.id.tv_live_finish, "field 'tvLiveFinish' and method 'onViewClicked'");
    target.tvLiveFinish = Utils.castView(tvLiveFinishView, R.id.tv_live_finish, "field 'tvLiveFinish'", TextView.class);
    tvLiveFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveEndPop target = this.target;
    // Guards against a double unbind: target is nulled just below, so a second call stops here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
    target.tvPerson = null;
    target.tvFans = null;
    target.tvComment = null;
    target.tvForward = null;
    target.tvTime = null;
    target.tvLiveGo = null;
    target.tvLiveFinish = null;

    tvLiveGoView.setOnClickListener(null);
    tvLiveGoView = null;
    tvLiveFinishView.setOnClickListener(null);
    tvLiveFinishView = null;
  }
}
