/*
 * Binds CourseLevelPop to its layout. The category list goes into rlvCourse, and the
 * all-categories row, which has no field of its own, is kept here and forwards clicks to
 * onViewClicked. Missing ids throw at construction. unbind clears the list field and the row's
 * listener once and throws on a second call.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class CourseLevelPop_ViewBinding implements Unbinder {
  private CourseLevelPop target;

  private View tvAllCategoryView;

  public CourseLevelPop_ViewBinding(final CourseLevelPop target, View source) {
    this.target = target;

    View view;
    target.rlvCourse = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'rlvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_category, "method 'onViewClicked'");
    tvAllCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseLevelPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCourse = null;

    tvAllCategoryView.setOnClickListener(null);
    tvAllCategoryView = null;
  }
}
