/*
 * Binds LiveDetailsActivity's layout views into the activity's fields and sends clicks on four of
 * them to its single onViewClicked handler, then undoes both in unbind. The constructor looks up
 * every view under the given root and casts it to the field's type. It also keeps the four
 * clickable views in its own fields, because unbind needs them to detach the listeners after the
 * activity's fields have been cleared. The binding must be created after the activity's content
 * view is set, and it can be unbound only once.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.flyco.tablayout.CommonTabLayout;

import ezy.ui.layout.LoadingLayout;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  private LiveDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the iv_right view. The other three
   * view fields below do the same for their own views.
   */
  private View view7f0902e4;

  private View view7f0902a3;

  private View view7f0906c4;

  private View view7f0906c3;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be
   * inflated. Otherwise the required lookups find nothing and throw.
   */
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is missing from the
    // tree. A layout without iv_right therefore fails at bind time instead of leaving a null field
    // for later.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902e4 = view;
    // All clickable views share target.onViewClicked, which has to tell them apart by view id. The
    // debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civLive = Utils.findRequiredViewAsType(source, R.id.civ_live, "field 'civLive'", CornerImageView.class);
    target.tablayoutDetail = Utils.findRequiredViewAsType(source, R.id.tablayout_detail, "field 'tablayoutDetail'", CommonTabLayout.class);
    target.vpLiveDetail = Utils.findRequiredViewAsType(source, R.id.vp_live_detail, "field 'vpLiveDetail'", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_test, "field 'tvLiveTest' and method 'onViewClicked'");
    target.tvLiveTest = Utils.castView(view, R.id.tv_live_test, "field 'tvLiveTest'", TextView.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_sing_up, "field 'tvLiveSingUp' and method 'onViewClicked'");
    target.tvLiveSingUp = Utils.castView(view, R.id.tv_live_sing_up, "field 'tvLiveSingUp'", TextView.class);
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.civLive = null;
    target.tablayoutDetail = null;
    target.vpLiveDetail = null;
    target.loadingLayout = null;
    target.ivCollect = null;
    target.llytParent = null;
    target.tvLiveTest = null;
    target.imgBack = null;
    target.rlBack = null;
    target.tvLiveSingUp = null;

    // Listeners are removed as well, because each anonymous listener holds the activity, which
    // would otherwise stay reachable through its view.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
  }
}
