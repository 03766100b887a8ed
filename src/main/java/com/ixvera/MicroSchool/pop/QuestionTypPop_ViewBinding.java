/*
 * Stores the required rlv_course RecyclerView from source in QuestionTypPop.rlvCourse, throwing if
 * the id is missing or the view is of another type. unbind nulls it once and throws if called
 * again.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class QuestionTypPop_ViewBinding implements Unbinder {
  private QuestionTypPop target;

  public QuestionTypPop_ViewBinding(final QuestionTypPop target, View source) {
    this.target = target;

    target.rlvCourse = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'rlvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionTypPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCourse = null;
  }
}
