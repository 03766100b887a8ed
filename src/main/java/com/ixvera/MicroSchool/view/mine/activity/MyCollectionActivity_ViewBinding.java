/*
 * Finds MyCollectionActivity's tab strip, pager and right title in a view tree, and routes the
 * right title's debounced clicks to onViewClicked.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds MyCollectionActivity's tab strip, pager and right title (its click goes to
 * onViewClicked); unbind clears them.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * The right title view is kept so that unbind can remove its click listener.
   */
  private View view7f0904d1;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the quoted description, when its id is missing.
   */
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tablayoutWorks = Utils.findRequiredViewAsType(source, R.id.tablayout_works, "field 'tablayoutWorks'", CommonTabLayout.class);
    target.vpWorks = Utils.findRequiredViewAsType(source, R.id.vp_works, "field 'vpWorks'", ViewPager.class);
    // One lookup serves both the field and the click binding; castView then throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutWorks = null;
    target.vpWorks = null;
    target.rightTitle = null;

    // Removing the listener drops its reference to the activity.
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
  }
}
