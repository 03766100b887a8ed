/*
 * Binds NewUserPop's background, confirm and close images from the given root view. Taps on the
 * confirm and close images go to onViewClicked through debouncing listeners. The background image
 * is only assigned, so unbind just nulls its field. The two clickable views are kept here so that
 * their listeners can be removed.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class NewUserPop_ViewBinding implements Unbinder {
  private NewUserPop target;

  private View imgSureView;
  private View imgCloseView;

  public NewUserPop_ViewBinding(final NewUserPop target, View source) {
    this.target = target;

    // Throws if img_bg is missing or is not an ImageView.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgSureView = Utils.findRequiredView(source, R.id.img_sure, "field 'imgSure' and method 'onViewClicked'");
    target.imgSure = Utils.castView(imgSureView, R.id.img_sure, "field 'imgSure'", ImageView.class);
    imgSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    imgCloseView = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(imgCloseView, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind fail at the check above.
    this.target = null;

    target.imgBg = null;
    target.imgSure = null;
    target.imgClose = null;

    imgSureView.setOnClickListener(null);
    imgSureView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
