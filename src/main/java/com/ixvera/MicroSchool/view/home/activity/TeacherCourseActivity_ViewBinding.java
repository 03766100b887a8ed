/*
 * Binds TeacherCourseActivity's views (hand-written in the generated ButterKnife style); clicks on
 * the category title and the back area go to onViewClicked.
 */
package com.ixvera.MicroSchool.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Holds the activity and the two clickable views it wired, so unbind can clear the activity's
 * fields and detach the listeners.
 */
public class TeacherCourseActivity_ViewBinding implements Unbinder {
  private TeacherCourseActivity target;

  private View viewRlytTitle;

  private View viewRlBack;

  /**
   * Looks views up from the window's decor view, so it must run after setContentView; otherwise
   * the first required lookup throws IllegalStateException.
   */
  public TeacherCourseActivity_ViewBinding(TeacherCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search. target is final because the click listeners capture it.
   */
  public TeacherCourseActivity_ViewBinding(final TeacherCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming its field if the id is missing or the view
    // is of another type; fields assigned before the failure stay assigned.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The title area is both a field and a click source, so it is looked up once, cast, and also
    // kept in viewRlytTitle.
    view = Utils.findRequiredView(source, R.id.rlyt_title, "field 'rlytTitle' and method 'onViewClicked'");
    target.rlytTitle = Utils.castView(view, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    viewRlytTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvCourseFind = Utils.findRequiredViewAsType(source, R.id.rlv_course_find, "field 'rlvCourseFind'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // The back area follows the same pattern. Both listeners call onViewClicked, which receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Afterwards every bound field on the activity is null, and calling unbind again throws.
   */
  @Override
  public void unbind() {
    TeacherCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.imgBack = null;
    target.tvAll = null;
    target.ivTop = null;
    target.rlytTitle = null;
    target.rlvCourseFind = null;
    target.srfList = null;
    target.rlBack = null;

    viewRlytTitle.setOnClickListener(null);
    viewRlytTitle = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
