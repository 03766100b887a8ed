/*
 * Connects BadPostActivity's input box, counter and submit button by id from the window's view
 * tree, and sends clicks on the submit button and on rl_bottom to onViewClicked. The two clickable
 * views are kept in view7f090756 and view7f0904de so unbind can detach their listeners after
 * nulling the fields. A second unbind throws IllegalStateException.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class BadPostActivity_ViewBinding implements Unbinder {
  private BadPostActivity target;

  private View view7f090756;

  private View view7f0904de;

  public BadPostActivity_ViewBinding(BadPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BadPostActivity_ViewBinding(final BadPostActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view class throws at bind time, naming the field in the message.
    target.edtBadPost = Utils.findRequiredViewAsType(source, R.id.edt_bad_post, "field 'edtBadPost'", EditText.class);
    target.tvBadInputNum = Utils.findRequiredViewAsType(source, R.id.tv_bad_input_num, "field 'tvBadInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_bad_post, "field 'tvSubmitBadPost' and method 'onViewClicked'");
    target.tvSubmitBadPost = Utils.castView(view, R.id.tv_submit_bad_post, "field 'tvSubmitBadPost'", TextView.class);
    view7f090756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_bottom has no field on the activity, so view7f0904de is the only reference unbind has to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BadPostActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.edtBadPost = null;
    target.tvBadInputNum = null;
    target.tvSubmitBadPost = null;

    view7f090756.setOnClickListener(null);
    view7f090756 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
  }
}
