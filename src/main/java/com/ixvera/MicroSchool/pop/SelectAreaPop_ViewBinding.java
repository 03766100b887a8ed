/*
 * Connects a SelectAreaPop to its inflated view tree. The constructor looks up each annotated view
 * by id in source, casts it to the field's type and stores it on the target. It also gives the two
 * clickable views listeners that forward to target.onViewClicked. unbind reverses this exactly
 * once: it clears the target's view fields, detaches both listeners and drops its own references,
 * and a second call throws IllegalStateException.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.bigkoo.pickerview.lib.WheelView;

public class SelectAreaPop_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SelectAreaPop target;

  /**
   * Kept only so unbind can remove the click listeners this constructor attached.
   */
  private View imgCloseView;
  private View tvSureView;

  public SelectAreaPop_ViewBinding(final SelectAreaPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's debouncing wrapper collapses rapid repeated taps before forwarding to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. The wheels need no
    // listener, so their views are not kept here.
    target.wvProvince = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'wvProvince'", WheelView.class);
    target.wvCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wvCity'", WheelView.class);
    target.wvCount = Utils.findRequiredViewAsType(source, R.id.wv_count, "field 'wvCount'", WheelView.class);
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
    SelectAreaPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind is rejected by the check above.
    this.target = null;

    target.imgClose = null;
    target.wvProvince = null;
    target.wvCity = null;
    target.wvCount = null;
    target.tvSure = null;

    // Detaching the listeners removes the views' path back to the target through the anonymous
    // listener classes.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
