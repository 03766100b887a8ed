/*
 * Binds PaySuccessPop's content text into tvContent and forwards clicks on the sure row to
 * onViewClicked. The click goes through a debouncing listener that drops further clicks until it
 * re-enables on the main thread. Lookups throw if an id is absent. unbind clears the field and
 * listener once and throws on a repeat.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class PaySuccessPop_ViewBinding implements Unbinder {
  private PaySuccessPop target;

  private View tvSureView;

  public PaySuccessPop_ViewBinding(final PaySuccessPop target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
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
    PaySuccessPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
