/*
 * Finds the tvJob and imgDelete views of a job option row and assigns them to
 * SelectJobAdapter.MyHolder. unbind() clears them and throws if it is called twice.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class SelectJobAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectJobAdapter.MyHolder target;

  /**
   * Both lookups are required; a missing id or a wrong view type throws immediately.
   */
  public SelectJobAdapter$MyHolder_ViewBinding(SelectJobAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectJobAdapter.MyHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.imgDelete = null;
  }
}
