/*
 * Connects ChooseCourseActivity's annotated fields and click handler to the views in its layout.
 * It looks up each required view by id, casts it to the field's type and assigns it. It keeps the
 * two clickable views so unbind can later detach their listeners and clear every reference.
 */
package com.ixvera.MicroSchool.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class ChooseCourseActivity_ViewBinding implements Unbinder {
  private ChooseCourseActivity target;

  private View view7f090260;

  private View view7f090377;

  /**
   * Uses the window's decor view as the root, so views are searched in the whole activity layout.
   */
  public ChooseCourseActivity_ViewBinding(ChooseCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCourseActivity_ViewBinding(final ChooseCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast. The raw
    // view is kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.llyt_choose_course, "field 'llytChooseCourse' and method 'onViewClicked'");
    target.llytChooseCourse = Utils.castView(view, R.id.llyt_choose_course, "field 'llytChooseCourse'", LinearLayout.class);
    view7f090377 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayoutCourse = Utils.findRequiredViewAsType(source, R.id.tablayout_course, "field 'tablayoutCourse'", CommonTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.llytChoose = Utils.findRequiredViewAsType(source, R.id.llyt_choose, "field 'llytChoose'", LinearLayout.class);
    target.rlvAllCourse = Utils.findRequiredViewAsType(source, R.id.rlv_all_course, "field 'rlvAllCourse'", RecyclerView.class);
    target.llytAllCourse = Utils.findRequiredViewAsType(source, R.id.llyt_all_course, "field 'llytAllCourse'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // img_back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCourseActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.llytChooseCourse = null;
    target.tablayoutCourse = null;
    target.vpCourse = null;
    target.llytChoose = null;
    target.rlvAllCourse = null;
    target.llytAllCourse = null;
    target.ivTop = null;
    target.llytParent = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
  }
}
