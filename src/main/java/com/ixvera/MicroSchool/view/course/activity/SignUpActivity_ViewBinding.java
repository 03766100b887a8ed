/*
 * Binds a SignUpActivity to its layout. Each of the eighteen view fields is looked up under a root
 * view, cast to its declared type and stored on the activity. The teacher avatar, top-up and
 * confirm views also get debounced click listeners that call onViewClicked, and those three views
 * are kept here. unbind clears every field, then detaches and drops the three listeners, and it
 * throws if called a second time.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the binding as already cleared.
   */
  private SignUpActivity target;

  /**
   * These listener views are kept only so unbind can detach their listeners.
   */
  private View view2131297145;

  private View view2131297372;

  private View view2131298164;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, naming the field
    // in its message. A layout change therefore shows up when binding, not later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapter_num, "field 'tvChapterNum'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvMonthSection = Utils.findRequiredViewAsType(source, R.id.tv_month_section, "field 'tvMonthSection'", TextView.class);
    // Views that are both fields and click targets are found once with findRequiredView and then
    // cast with castView, so the field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar' and method 'onViewClicked'");
    target.ivTeacherAvatar = Utils.castView(view, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", RoundedImageView.class);
    view2131297145 = view;
    // DebouncingOnClickListener ignores further clicks for a short time after one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFollowFlag = Utils.findRequiredViewAsType(source, R.id.iv_follow_flag, "field 'ivFollowFlag'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNoText = Utils.findRequiredViewAsType(source, R.id.tv_no_text, "field 'tvNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_remarge, "field 'tvToRemarge' and method 'onViewClicked'");
    target.tvToRemarge = Utils.castView(view, R.id.tv_to_remarge, "field 'tvToRemarge'", BLTextView.class);
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", BLTextView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLoading is the LoadingLayout that the activity returns from getMultiplesStatusView.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFlag = null;
    target.tvChapterNum = null;
    target.tvDuration = null;
    target.tvMonthSection = null;
    target.ivTeacherAvatar = null;
    target.ivFollowFlag = null;
    target.tvTeacherName = null;
    target.tvLabel = null;
    target.tvPrice = null;
    target.tvQuota = null;
    target.tvMoney = null;
    target.tvNoText = null;
    target.tvToRemarge = null;
    target.ivFull = null;
    target.tvOrderPrice = null;
    target.tvSure = null;
    target.llLoading = null;

    // Listeners are removed in avatar, top-up, confirm order, the same order in which they were
    // set.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
