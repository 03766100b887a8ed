/*
 * Binds the report screen's input field, character counter and submit button into the activity.
 * Clicks on the submit button and on the bottom area both go to onViewClicked. unbind clears those
 * fields and detaches both listeners, and it throws if called twice.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * These two view fields exist only so that unbind can remove the listeners they were given.
   */
  private View view7f0808af;

  private View view7f080b60;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.edtInputReport = Utils.findRequiredViewAsType(source, R.id.edt_input_report, "field 'edtInputReport'", EditText.class);
    target.edtInputNum = Utils.findRequiredViewAsType(source, R.id.edt_input_num, "field 'edtInputNum'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once, cast into tvSubmit and
    // then given its listener. rlyt_bottom below has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", BLTextView.class);
    view7f080b60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_bottom, "method 'onViewClicked'");
    view7f0808af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInputReport = null;
    target.edtInputNum = null;
    target.tvSubmit = null;

    // The listeners capture the activity, so they are cleared to stop the views from keeping it
    // reachable.
    view7f080b60.setOnClickListener(null);
    view7f080b60 = null;
    view7f0808af.setOnClickListener(null);
    view7f0808af = null;
  }
}
