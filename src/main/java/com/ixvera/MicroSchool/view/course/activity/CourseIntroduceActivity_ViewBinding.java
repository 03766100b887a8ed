/*
 * Binds the introduction screen's image grid, text field and count label by id, and routes clicks
 * on the add-image and next views to onViewClicked. Those two click views get no field on the
 * activity. unbind clears the three fields and detaches both listeners.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class CourseIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a repeat unbind throw.
   */
  private CourseIntroduceActivity target;

  /**
   * Held only so unbind can detach the add-image listener. The field below does the same for the
   * next view.
   */
  private View view2131297811;

  private View view2131298162;

  public CourseIntroduceActivity_ViewBinding(CourseIntroduceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseIntroduceActivity_ViewBinding(final CourseIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", CustomRecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Found as a plain View with no cast, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_next, "method 'onViewClicked'");
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvImage = null;
    target.edtInput = null;
    target.tvNumber = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
  }
}
