/*
 * Wires a LeavelMsgPop to its layout. The constructor finds the close image, two text views, the
 * input field and the confirm text view inside the given root view, and stores them in the popup's
 * fields. Taps on the close and confirm views go to the popup's onViewClicked. The two clickable
 * views are also kept here so that unbind can detach their listeners.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * 留言
 */
public class LeavelMsgPop_ViewBinding implements Unbinder {
  private LeavelMsgPop target;

  /**
   * Held only so that unbind can clear the click listener; the popup's own field is nulled
   * separately.
   */
  private View imgCloseView;
  private View tvSureView;

  public LeavelMsgPop_ViewBinding(final LeavelMsgPop target, View source) {
    this.target = target;

    // Throws if the layout lacks img_close; the quoted text names the field and method in that
    // error.
    imgCloseView = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(imgCloseView, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLm = Utils.findRequiredViewAsType(source, R.id.tv_lm, "field 'tvLm'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    tvSureView = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(tvSureView, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeavelMsgPop target = this.target;
    // Because target is nulled before the cleanup, a second unbind fails at this check and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvLm = null;
    target.etContent = null;
    target.tvSure = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
