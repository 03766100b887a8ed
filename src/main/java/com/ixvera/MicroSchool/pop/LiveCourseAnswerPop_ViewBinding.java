/*
 * Connects a LiveCourseAnswerPop to its layout. It finds the five option radio buttons and the
 * submit text view in the given root and assigns each to the popup's matching field. Every tap on
 * them is forwarded to onViewClicked through a debouncing listener. Each clickable view is also
 * kept in a field of its own so that unbind can remove its listener. The popup's own
 * checked-change listeners are separate from these click listeners, so both run when an option is
 * tapped.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

/**
 * 直播课答疑
 */
public class LiveCourseAnswerPop_ViewBinding implements Unbinder {
  private LiveCourseAnswerPop target;

  /**
   * Lookup order is A, D, B, E, C; it only decides which missing view is reported first, not how
   * the popup behaves.
   */
  private View tvAView;
  private View tvDView;
  private View tvBView;
  private View tvEView;
  private View tvCView;
  private View tvAnswerView;

  public LiveCourseAnswerPop_ViewBinding(final LiveCourseAnswerPop target, View source) {
    this.target = target;

    // Throws if tv_A is absent from the layout, naming the field and handler in the message.
    tvAView = Utils.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
    target.tvA = Utils.castView(tvAView, R.id.tv_A, "field 'tvA'", RadioButton.class);
    // Debouncing drops a second tap that arrives before the first has been handled, so one double
    // tap does not run onViewClicked twice.
    tvAView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvDView = Utils.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
    target.tvD = Utils.castView(tvDView, R.id.tv_D, "field 'tvD'", RadioButton.class);
    tvDView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvBView = Utils.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
    target.tvB = Utils.castView(tvBView, R.id.tv_B, "field 'tvB'", RadioButton.class);
    tvBView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvEView = Utils.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
    target.tvE = Utils.castView(tvEView, R.id.tv_E, "field 'tvE'", RadioButton.class);
    tvEView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvCView = Utils.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
    target.tvC = Utils.castView(tvCView, R.id.tv_C, "field 'tvC'", RadioButton.class);
    tvCView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvAnswerView = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(tvAnswerView, R.id.tv_answer, "field 'tvAnswer'", BLTextView.class);
    tvAnswerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCourseAnswerPop target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA = null;
    target.tvD = null;
    target.tvB = null;
    target.tvE = null;
    target.tvC = null;
    target.tvAnswer = null;

    // Each listener is cleared before its reference is nulled; clearing it afterwards would
    // dereference null.
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvDView.setOnClickListener(null);
    tvDView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvEView.setOnClickListener(null);
    tvEView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
