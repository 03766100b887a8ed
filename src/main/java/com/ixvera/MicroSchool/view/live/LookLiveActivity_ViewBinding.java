/*
 * Binds LookLiveActivity's pager and refresh layout by id under a root view, and clears both
 * fields on unbind.
 */
package com.ixvera.MicroSchool.view.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookLiveActivity_ViewBinding implements Unbinder {
  private LookLiveActivity target;

  public LookLiveActivity_ViewBinding(LookLiveActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LookLiveActivity_ViewBinding(LookLiveActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another view type, naming the field in the message.
    target.vvpContent = Utils.findRequiredViewAsType(source, R.id.vvp_content, "field 'vvpContent'", VerticalViewPager.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookLiveActivity target = this.target;
    // Only one unbind is allowed; target is cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvpContent = null;
    target.stlLayout = null;
  }
}
