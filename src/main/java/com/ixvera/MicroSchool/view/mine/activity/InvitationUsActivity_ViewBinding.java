/*
 * Binds InvitationUsActivity's tab strip and pager (hand-written in the generated ButterKnife
 * style).
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class InvitationUsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it to mark the binding as cleared.
   */
  private InvitationUsActivity target;

  public InvitationUsActivity_ViewBinding(InvitationUsActivity target) {
    // Searching the window's decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationUsActivity_ViewBinding(InvitationUsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.tablayoutWorks = Utils.findRequiredViewAsType(source, R.id.tablayout_works, "field 'tablayoutWorks'", CommonTabLayout.class);
    target.vpWorks = Utils.findRequiredViewAsType(source, R.id.vp_works, "field 'vpWorks'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvitationUsActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tablayoutWorks = null;
    target.vpWorks = null;
  }
}
