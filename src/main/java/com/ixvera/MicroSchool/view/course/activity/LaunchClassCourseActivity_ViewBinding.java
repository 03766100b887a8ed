/*
 * Connects a LaunchClassCourseActivity to the views of its layout. The constructor finds each
 * required view by id under a root view and stores the cast view in the activity's field.
 * Clickable views are also kept in private fields and get a debouncing listener that sends every
 * click to the activity's single onViewClicked(View). unbind() must be called once after binding:
 * it clears the activity's fields and removes every listener, and a second call throws.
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

public class LaunchClassCourseActivity_ViewBinding implements Unbinder {
  private LaunchClassCourseActivity target;

  /**
   * Each of these eight fields holds one clickable view and exists only so unbind() can remove its
   * click listener later.
   */
  private View view2131298033;

  private View view2131298173;

  private View view2131297857;

  private View view2131298002;

  private View view2131298005;

  private View view2131298017;

  private View view2131298162;

  private View view2131297158;

  public LaunchClassCourseActivity_ViewBinding(LaunchClassCourseActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchClassCourseActivity_ViewBinding(final LaunchClassCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not of the stated class. The quoted descriptions appear only in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_no_image, "field 'tvNoImage' and method 'onViewClicked'");
    target.tvNoImage = Utils.castView(view, R.id.tv_no_image, "field 'tvNoImage'", BLTextView.class);
    view2131298033 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'onViewClicked'");
    target.tvUploadImage = Utils.castView(view, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only fill a field, so unbind() nulls them but has nothing to
    // remove.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CornerImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_max_no, "field 'tvMaxNo' and method 'onViewClicked'");
    target.tvMaxNo = Utils.castView(view, R.id.tv_max_no, "field 'tvMaxNo'", BLTextView.class);
    view2131298002 = view;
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
    // tvPreson is bound here as a required field, so the activity's layout must contain tv_preson.
    target.tvPreson = Utils.findRequiredViewAsType(source, R.id.tv_preson, "field 'tvPreson'", TextView.class);
    // These four clickable views have no field in the activity. The view is stored here only so
    // unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_min_no, "method 'onViewClicked'");
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_no, "method 'onViewClicked'");
    view2131298017 = view;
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
    // llyt_invitation is also routed to onViewClicked, so the target's switch must handle that id
    // or the click does nothing.
    view = Utils.findRequiredView(source, R.id.llyt_invitation, "method 'onViewClicked'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind() fails
    // at once with IllegalStateException instead of clearing again.
    LaunchClassCourseActivity target = this.target;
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
    target.tvPreson = null;

    // Removing each listener drops the anonymous listener's reference to target, so views that
    // outlive the activity do not keep it reachable.
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131298017.setOnClickListener(null);
    view2131298017 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
