/*
 * Finds LegalStatementActivity's loading layout and content text in a view tree and stores them in
 * the activity's fields.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds LegalStatementActivity's status layout and text view; unbind clears them.
 */
public class LegalStatementActivity_ViewBinding implements Unbinder {
  private LegalStatementActivity target;

  public LegalStatementActivity_ViewBinding(LegalStatementActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LegalStatementActivity_ViewBinding(LegalStatementActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalStatementActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.tvContent = null;
  }
}
