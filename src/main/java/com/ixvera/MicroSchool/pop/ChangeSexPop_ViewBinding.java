/*
 * Wires ChangeSexPop to its layout. The constructor looks up the two choice rows and the cancel
 * row in source, stores the two choice rows in the popup's fields, and routes clicks on all three
 * to onViewClicked. unbind undoes this once, clearing the fields and detaching the listeners, and
 * throws if called again.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangeSexPop_ViewBinding implements Unbinder {
  private ChangeSexPop target;

  /**
   * Each of these three views is kept only so that unbind can remove its click listener.
   */
  private View tvManView;

  private View tvWomanView;

  private View tvCancelView;

  public ChangeSexPop_ViewBinding(final ChangeSexPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if source lacks
    // the id, so a layout missing the row fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onViewClicked'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSexPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWoman = null;

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
