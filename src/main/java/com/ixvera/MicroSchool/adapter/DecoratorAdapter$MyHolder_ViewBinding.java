/*
 * Butter Knife binding for DecoratorAdapter.MyHolder: the constructor finds each annotated view by
 * id in the row and assigns it to the matching holder field, and unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in its
 * message.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class DecoratorAdapter$MyHolder_ViewBinding implements Unbinder {
  private DecoratorAdapter.MyHolder target;

  public DecoratorAdapter$MyHolder_ViewBinding(DecoratorAdapter.MyHolder target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDestance = Utils.findRequiredViewAsType(source, R.id.tv_destance, "field 'tvDestance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.recImg = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DecoratorAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder before nulling the fields, so it keeps
    // nothing alive after unbinding.
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvDestance = null;
    target.tvState = null;
    target.recImg = null;
  }
}
