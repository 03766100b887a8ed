/*
 * Connects LaunchLiveCourseActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes every clickable view to the one onViewClicked
 * method. Some views get both a field and a click route, some only a field, and tv_min_no,
 * tv_money_no and tv_to_next only a click route. unbind must be called once, after the views are
 * no longer needed; it clears the activity's fields and detaches every listener.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.noober.background.view.BLTextView;

public class LaunchLiveCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LaunchLiveCourseActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after it nulls those fields.
   */
  private View tvNoImageView;

  private View tvUploadImageView;

  private View tvChooseView;

  private View tvMaxNoView;

  private View tvMinNoView;

  private View tvMoneyNoView;

  private View tvToNextView;

  /**
   * Binds against the window's decor view, so every id must be inside the activity's content, and
   * the layout must already be inflated when this runs.
   */
  public LaunchLiveCourseActivity_ViewBinding(LaunchLiveCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchLiveCourseActivity_ViewBinding(final LaunchLiveCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent. A layout without tv_no_image therefore breaks construction instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_no_image, "field 'tvNoImage' and method 'onViewClicked'");
    target.tvNoImage = Utils.castView(view, R.id.tv_no_image, "field 'tvNoImage'", BLTextView.class);
    tvNoImageView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a fast double tap reaches onViewClicked once. The clicked view is passed on, so
    // onViewClicked must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'onViewClicked'");
    target.tvUploadImage = Utils.castView(view, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
    tvUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step. A view of another type
    // fails here, and the message names the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CornerImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_max_no, "field 'tvMaxNo' and method 'onViewClicked'");
    target.tvMaxNo = Utils.castView(view, R.id.tv_max_no, "field 'tvMaxNo'", BLTextView.class);
    tvMaxNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvTimeNum'", TextView.class);
    target.etUpLimit = Utils.findRequiredViewAsType(source, R.id.et_up_limit, "field 'etUpLimit'", EditText.class);
    target.etDownLimit = Utils.findRequiredViewAsType(source, R.id.et_down_limit, "field 'etDownLimit'", EditText.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    // These three views are wired for clicks only. The activity has no field for them, so after
    // binding they are reachable only through the saved View fields.
    view = Utils.findRequiredView(source, R.id.tv_min_no, "method 'onViewClicked'");
    tvMinNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_no, "method 'onViewClicked'");
    tvMoneyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_next, "method 'onViewClicked'");
    tvToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called exactly once. The target is nulled first, so a repeated call fails with
   * IllegalStateException instead of touching cleared fields.
   */
  @Override
  public void unbind() {
    LaunchLiveCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoImage = null;
    target.tvUploadImage = null;
    target.ivImage = null;
    target.edtTitle = null;
    target.tvNum = null;
    target.tvChoose = null;
    target.llytParent = null;
    target.tvMaxNo = null;
    target.etTime = null;
    target.tvTimeNum = null;
    target.etUpLimit = null;
    target.etDownLimit = null;
    target.edtMoney = null;

    // Each listener captures the final target, so removing the listeners drops the views' hold on
    // the activity.
    tvNoImageView.setOnClickListener(null);
    tvNoImageView = null;
    tvUploadImageView.setOnClickListener(null);
    tvUploadImageView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvMaxNoView.setOnClickListener(null);
    tvMaxNoView = null;
    tvMinNoView.setOnClickListener(null);
    tvMinNoView = null;
    tvMoneyNoView.setOnClickListener(null);
    tvMoneyNoView = null;
    tvToNextView.setOnClickListener(null);
    tvToNextView = null;
  }
}
