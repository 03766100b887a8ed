/*
 * Finds the six MyHolder views of a search-person row by id and assigns them to the holder's
 * fields. unbind() later clears those fields and may run only once.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SearchPersonAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchPersonAdapter.MyHolder target;

  /**
   * Each lookup is required; a missing id or a view of another type throws at construction, and
   * the field name appears in the message.
   */
  public SearchPersonAdapter$MyHolder_ViewBinding(SearchPersonAdapter.MyHolder target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.recImg = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPersonAdapter.MyHolder target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance cannot reach the holder afterwards.
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvDistance = null;
    target.tvState = null;
    target.recImg = null;
  }
}
