/*
 * Connects MyWrongActivity's bound fields and its back-button click handler to views found under a
 * root view; the one-argument constructor uses the window's decor view. A missing or wrongly typed
 * view makes the lookup fail with the quoted description. unbind clears the fields and the
 * listener and can be called once.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyWrongActivity_ViewBinding implements Unbinder {
  private MyWrongActivity target;

  /**
   * Keeps the img_back view so unbind can detach its click listener.
   */
  private View view7f090260;

  public MyWrongActivity_ViewBinding(MyWrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWrongActivity_ViewBinding(final MyWrongActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090260 = view;
    // Clicks are debounced and passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayoutWrong = Utils.findRequiredViewAsType(source, R.id.tablayout_wrong, "field 'tablayoutWrong'", CommonTabLayout.class);
    target.vpWrong = Utils.findRequiredViewAsType(source, R.id.vp_wrong, "field 'vpWrong'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWrongActivity target = this.target;
    // Calling unbind again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayoutWrong = null;
    target.vpWrong = null;

    view7f090260.setOnClickListener(null);
    view7f090260 = null;
  }
}
