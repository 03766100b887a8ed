/*
 * Binds SpeakFindFragment's views by id and routes clicks on the title layout to onViewClicked
 * through a debouncing listener. It keeps that title view in rlytTitleView, so unbind can detach
 * the listener after nulling every bound field. The constructor must run before unbind, and a
 * second unbind throws.
 */
package com.ixvera.MicroSchool.view.video.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SpeakFindFragment_ViewBinding implements Unbinder {
  private SpeakFindFragment target;

  /**
   * Held only so unbind can remove the click listener that the constructor installed.
   */
  private View rlytTitleView;

  @UiThread
  public SpeakFindFragment_ViewBinding(final SpeakFindFragment target, View source) {
    this.target = target;

    View view;
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.rlvCourseFind = Utils.findRequiredViewAsType(source, R.id.rlv_course_find, "field 'rlvCourseFind'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The view is found first and cast separately because the same instance is both assigned to
    // rlytTitle and given the click listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rlyt_title, "field 'rlytTitle' and method 'onViewClicked'");
    target.rlytTitle = Utils.castView(view, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    rlytTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewStatus is declared as a plain View, so no cast is needed.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.llytLine = Utils.findRequiredViewAsType(source, R.id.llyt_line, "field 'llytLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakFindFragment target = this.target;
    // Clearing target first means a repeated unbind fails here instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.rlvCourseFind = null;
    target.srfList = null;
    target.loadingLayout = null;
    target.ivTop = null;
    target.rlytTitle = null;
    target.viewStatus = null;
    target.llytLine = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener, and then the stored view reference is dropped.
    rlytTitleView.setOnClickListener(null);
    rlytTitleView = null;
  }
}
