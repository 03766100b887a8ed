/*
 * Binds CourseActivity's four view fields to views found by id under a root view, and routes
 * clicks on the back and search views to onViewClicked. unbind reverses both steps. Every lookup
 * is required, so a missing or wrongly typed view fails the bind with the quoted field
 * description.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class CourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseActivity target;

  /**
   * Holds the back view so unbind can detach its listener. The field below does the same for the
   * search view.
   */
  private View view2131296864;

  private View view2131296997;

  public CourseActivity_ViewBinding(CourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296864 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayoutTitle = Utils.findRequiredViewAsType(source, R.id.tablayout_title, "field 'tablayoutTitle'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // Clearing target first means any later call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayoutTitle = null;
    target.ivSearch = null;
    target.vpCourse = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
