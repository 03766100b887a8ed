/*
 * Butter Knife binding for ExampleAdapter.MyHolder: the constructor finds the title, right, time
 * and image views by id and stores them in the holder, and unbind nulls them again. Each lookup
 * throws if its view is missing or has the wrong type.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ExampleAdapter$MyHolder_ViewBinding implements Unbinder {
  private ExampleAdapter.MyHolder target;

  public ExampleAdapter$MyHolder_ViewBinding(ExampleAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExampleAdapter.MyHolder target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvTime = null;
    target.imgView = null;
  }
}
