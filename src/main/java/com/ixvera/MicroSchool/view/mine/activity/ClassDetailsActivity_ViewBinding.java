/*
 * Binds ClassDetailsActivity's eleven required views from the source view into its fields and
 * clears them again in unbind. No click listeners are attached here, so unbind only nulls fields.
 * It throws if it is called a second time.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

import ezy.ui.layout.LoadingLayout;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  private ClassDetailsActivity target;

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    // Uses the window decor view as the search root, which covers the whole activity layout once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.ivClassType = Utils.findRequiredViewAsType(source, R.id.iv_class_type, "field 'ivClassType'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvWorksStartTime = Utils.findRequiredViewAsType(source, R.id.tv_works_start_time, "field 'tvWorksStartTime'", TextView.class);
    target.tvCurrencyNum = Utils.findRequiredViewAsType(source, R.id.tv_currency_num, "field 'tvCurrencyNum'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The root layout is bound as well because the activity anchors its accept popup on it.
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call stops here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no bound views, and any later access to them from
    // the activity throws NullPointerException.
    target.tvDetailTitle = null;
    target.tvDetailContent = null;
    target.ivClassType = null;
    target.tvCourseNum = null;
    target.tvCourseTime = null;
    target.tvWorksStartTime = null;
    target.tvCurrencyNum = null;
    target.tvQuota = null;
    target.rlvData = null;
    target.llLoading = null;
    target.llytParent = null;
  }
}
