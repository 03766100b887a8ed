/*
 * Binds a TestActivity's views by looking each id up under one root view and storing the results
 * in the activity's fields. It wires click listeners on six of those views, and every one of them
 * forwards to the same target.onViewClicked. The root is the window's decor view unless one is
 * passed in. unbind undoes all of this. It clears the activity's fields, removes every listener
 * and leaves the binding unusable, so it may run only once.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * Each required lookup throws if its id is missing under the root or has the wrong view type. The
 * quoted description names the field or method in that error.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private TestActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * activity's own fields are cleared.
   */
  private View llytOneView;

  private View llytTwoView;

  private View llytThreeView;

  private View llytFourView;

  private View tvBeginAnswerView;

  private View ivRightView;

  /**
   * Searches the whole window, so every bound id must already be in the content view; binding
   * before the layout is set makes the required lookups throw.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    // One lookup serves both the llytOne field and the click wiring, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.llyt_one, "field 'llytOne' and method 'onViewClicked'");
    target.llytOne = Utils.castView(view, R.id.llyt_one, "field 'llytOne'", LinearLayout.class);
    llytOneView = view;
    // The four rows, the begin-answer view and the right icon all call one onViewClicked method,
    // which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_two, "field 'llytTwo' and method 'onViewClicked'");
    target.llytTwo = Utils.castView(view, R.id.llyt_two, "field 'llytTwo'", LinearLayout.class);
    llytTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_three, "field 'llytThree' and method 'onViewClicked'");
    target.llytThree = Utils.castView(view, R.id.llyt_three, "field 'llytThree'", LinearLayout.class);
    llytThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_four, "field 'llytFour' and method 'onViewClicked'");
    target.llytFour = Utils.castView(view, R.id.llyt_four, "field 'llytFour'", LinearLayout.class);
    llytFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // tv_begin_answer gets only a click listener and no activity field, so its view is reachable
    // only through tvBeginAnswerView.
    view = Utils.findRequiredView(source, R.id.tv_begin_answer, "method 'onViewClicked'");
    tvBeginAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the guard instead of touching
    // views that were already released.
    this.target = null;

    target.tvOne = null;
    target.ivOne = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.tvFour = null;
    target.ivFour = null;
    target.llytOne = null;
    target.llytTwo = null;
    target.llytThree = null;
    target.llytFour = null;
    target.llytParent = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding the activity.
    llytOneView.setOnClickListener(null);
    llytOneView = null;
    llytTwoView.setOnClickListener(null);
    llytTwoView = null;
    llytThreeView.setOnClickListener(null);
    llytThreeView = null;
    llytFourView.setOnClickListener(null);
    llytFourView = null;
    tvBeginAnswerView.setOnClickListener(null);
    tvBeginAnswerView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
