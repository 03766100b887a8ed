/*
 * Connects MyGradeActivity's annotated fields to views in its layout and routes back-arrow clicks
 * to onViewClicked, following the ButterKnife binding pattern. The constructor looks up every view
 * once and stores it on the activity. unbind later clears those fields and the click listener, and
 * it may run only once.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.noober.background.view.BLLinearLayout;

import ezy.ui.layout.LoadingLayout;

public class MyGradeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can clear the activity's fields; null afterwards marks the
   * bindings as cleared.
   */
  private MyGradeActivity target;

  /**
   * Keeps the back arrow view so that unbind can detach its click listener.
   */
  private View view7f090292;

  public MyGradeActivity_ViewBinding(MyGradeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type, and the failure message names the field.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rvGrade'", CustomRecyclerView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090292 = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards the
    // click to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.blList = Utils.findRequiredViewAsType(source, R.id.bl_list, "field 'blList'", BLLinearLayout.class);
    target.llytOne = Utils.findRequiredViewAsType(source, R.id.llyt_one, "field 'llytOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rvGrade = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvAnswerNum = null;
    target.tvScore = null;
    target.tvContent = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.blList = null;
    target.llytOne = null;

    // Detaching the listener drops its reference to the activity.
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
