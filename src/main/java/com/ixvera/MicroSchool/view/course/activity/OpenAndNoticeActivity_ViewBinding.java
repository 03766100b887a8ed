/*
 * Connects an OpenAndNoticeActivity to its layout. The constructor looks up each required view in
 * a source view, casts it into the activity's fields, and gives four views debounced click
 * listeners that all call the single onViewClicked handler. Those four views are also kept here so
 * unbind can detach them. unbind then clears the activity's fields and listeners, and it can run
 * only once per binding.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class OpenAndNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private OpenAndNoticeActivity target;

  /**
   * Each view field below holds a view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131297513;

  private View view2131297145;

  private View view2131297358;

  private View view2131297360;

  /**
   * Uses the activity window's decor view as the root, so every looked-up view must be in that
   * window's hierarchy.
   */
  public OpenAndNoticeActivity_ViewBinding(OpenAndNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenAndNoticeActivity_ViewBinding(final OpenAndNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is missing instead of returning null, and the text
    // names the field and method for the failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_choose, "field 'llytChoose' and method 'onViewClicked'");
    target.llytChoose = Utils.castView(view, R.id.llyt_choose, "field 'llytChoose'", LinearLayout.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // tv_live and tv_to_notice get only click listeners and have no field in the activity, so they
    // are reached only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_notice, "method 'onViewClicked'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenAndNoticeActivity target = this.target;
    // A second unbind throws because the first call nulled target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edtTitle = null;
    target.tvChoose = null;
    target.llytChoose = null;
    target.edtInput = null;
    target.tvNum = null;
    target.llytParent = null;

    // Removing the listeners drops the anonymous classes' references to the activity, whose fields
    // were just cleared.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
