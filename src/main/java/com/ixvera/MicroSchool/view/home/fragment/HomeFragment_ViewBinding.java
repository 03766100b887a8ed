/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's field. Three of those views, btvSearch, tvSystem and rlMsg, also
 * get debounced click listeners that all call the fragment's onViewClicked. The same three views
 * are held here so unbind can detach their listeners. unbind clears every field and listener and
 * can run only once per binding; a second call throws.
 */
package com.ixvera.MicroSchool.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import ezy.ui.layout.LoadingLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two View fields below
   * serve the same purpose.
   */
  private View btvSearchView;

  private View tvSystemView;

  private View rlMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvCourseCategory = Utils.findRequiredViewAsType(source, R.id.rv_course_category, "field 'rvCourseCategory'", RecyclerView.class);
    target.rvTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course, "field 'rvTeacherCourse'", RecyclerView.class);
    target.rvPapers = Utils.findRequiredViewAsType(source, R.id.rv_papers, "field 'rvPapers'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Looked up untyped first because the same View is needed three ways: cast into the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btv_search, "field 'btvSearch' and method 'onViewClicked'");
    target.btvSearch = Utils.castView(view, R.id.btv_search, "field 'btvSearch'", BLTextView.class);
    btvSearchView = view;
    // DebouncingOnClickListener suppresses a tap that follows another too closely, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the fragment must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onViewClicked'");
    target.tvSystem = Utils.castView(view, R.id.tv_system, "field 'tvSystem'", TextView.class);
    tvSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as used, while the local copy still reaches
    // the fragment.
    this.target = null;

    target.banner = null;
    target.rvTab = null;
    target.rvCourseCategory = null;
    target.rvTeacherCourse = null;
    target.rvPapers = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.btvSearch = null;
    target.llytParent = null;
    target.tvSystem = null;
    target.ivMsg = null;
    target.rlMsg = null;
    target.llSearch = null;

    // Each listener captures the fragment, so leaving them on the views would keep it reachable
    // from the view tree. Removing them before dropping the references breaks that link.
    btvSearchView.setOnClickListener(null);
    btvSearchView = null;
    tvSystemView.setOnClickListener(null);
    tvSystemView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
