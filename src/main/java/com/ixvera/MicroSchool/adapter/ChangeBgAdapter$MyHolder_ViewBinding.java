/*
 * Looks up the rbt_view RadioButton under a ChangeBgAdapter.MyHolder's item view, stores it in
 * rbtView, and clears it again on unbind.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangeBgAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChangeBgAdapter.MyHolder target;

  public ChangeBgAdapter$MyHolder_ViewBinding(ChangeBgAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if rbt_view is absent or is not a RadioButton, naming the field
    // in the message.
    target.rbtView = Utils.findRequiredViewAsType(source, R.id.rbt_view, "field 'rbtView'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChangeBgAdapter.MyHolder target = this.target;
    // unbind may be called once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtView = null;
  }
}
