/*
 * Binds the views of a ChageWorkStatePop from its layout and wires click handling, then undoes
 * both in unbind. The constructor looks up three radio buttons and five clickable views by
 * resource id, stores them in the target's fields, and gives each clickable view a listener that
 * calls the target's onViewClicked. References to the clickable views are also kept here so unbind
 * can detach their listeners. Construction must come first and unbind may run only once.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChageWorkStatePop_ViewBinding implements Unbinder {
  /**
   * The bound object; set to null in unbind, which is how a second unbind call is detected.
   */
  private ChageWorkStatePop target;

  /**
   * The clickable views are also kept here so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  private View llNoneView;

  private View llWaitView;

  private View llWorkingView;

  private View tvCancelView;

  private View tvSureView;

  public ChageWorkStatePop_ViewBinding(final ChageWorkStatePop target, View source) {
    this.target = target;

    View view;
    // The radio buttons are only looked up and stored; they get no listener, so clicks reach
    // onViewClicked only through the surrounding rows and the two text views.
    target.rbtNone = Utils.findRequiredViewAsType(source, R.id.rbt_none, "field 'rbtNone'", RadioButton.class);
    // findRequiredView throws when the id is absent from source, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
    target.llNone = Utils.castView(view, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    llNoneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the target must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.rbtWait = Utils.findRequiredViewAsType(source, R.id.rbt_wait, "field 'rbtWait'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wait, "field 'llWait' and method 'onViewClicked'");
    target.llWait = Utils.castView(view, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    llWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtWorking = Utils.findRequiredViewAsType(source, R.id.rbt_working, "field 'rbtWorking'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_working, "field 'llWorking' and method 'onViewClicked'");
    target.llWorking = Utils.castView(view, R.id.ll_working, "field 'llWorking'", LinearLayout.class);
    llWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChageWorkStatePop target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields keeps it from holding views after unbinding.
    target.rbtNone = null;
    target.llNone = null;
    target.rbtWait = null;
    target.llWait = null;
    target.rbtWorking = null;
    target.llWorking = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the target.
    llNoneView.setOnClickListener(null);
    llNoneView = null;
    llWaitView.setOnClickListener(null);
    llWaitView = null;
    llWorkingView.setOnClickListener(null);
    llWorkingView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
