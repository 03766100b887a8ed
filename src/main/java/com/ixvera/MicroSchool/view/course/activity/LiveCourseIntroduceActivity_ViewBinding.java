/*
 * Connects LiveCourseIntroduceActivity to its layout. It fills rlvImage, edtInput, tvNumber and
 * tvToNext from required views, and routes tv_to_next and tv_add_image clicks to onViewClicked,
 * which tells them apart by id. unbind clears those fields and detaches both listeners, and may be
 * called only once.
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
import com.noober.background.view.BLTextView;

public class LiveCourseIntroduceActivity_ViewBinding implements Unbinder {
  private LiveCourseIntroduceActivity target;

  /**
   * Kept so unbind can remove the listeners. tv_add_image has no field on the activity, so this is
   * its only reference here.
   */
  private View tvToNextView;

  private View tvAddImageView;

  public LiveCourseIntroduceActivity_ViewBinding(LiveCourseIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveCourseIntroduceActivity_ViewBinding(final LiveCourseIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", CustomRecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'tvToNext' and method 'onViewClicked'");
    target.tvToNext = Utils.castView(view, R.id.tv_to_next, "field 'tvToNext'", BLTextView.class);
    tvToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add_image is bound for clicks only; a missing id throws during construction.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
    tvAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCourseIntroduceActivity target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvImage = null;
    target.edtInput = null;
    target.tvNumber = null;
    target.tvToNext = null;

    tvToNextView.setOnClickListener(null);
    tvToNextView = null;
    tvAddImageView.setOnClickListener(null);
    tvAddImageView = null;
  }
}
