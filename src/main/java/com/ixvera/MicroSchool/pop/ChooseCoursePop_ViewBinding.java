/*
 * Finds the required category list in source and stores it in ChooseCoursePop.rlvCourse, throwing
 * if the id is absent or the view is not a RecyclerView. unbind clears the field once and throws
 * if called again.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChooseCoursePop_ViewBinding implements Unbinder {
  private ChooseCoursePop target;

  public ChooseCoursePop_ViewBinding(final ChooseCoursePop target, View source) {
    this.target = target;

    target.rlvCourse = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'rlvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCoursePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCourse = null;
  }
}
