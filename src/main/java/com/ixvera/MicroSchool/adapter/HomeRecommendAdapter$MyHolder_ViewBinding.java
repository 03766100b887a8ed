/*
 * Binds the six view fields of a recommend-row holder to the views with matching ids in the row,
 * and clears them again on unbind. The constructor fills the holder's fields, and unbind sets each
 * field to null and then drops the holder.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class HomeRecommendAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.MyHolder target;

  public HomeRecommendAdapter$MyHolder_ViewBinding(HomeRecommendAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.MyHolder target = this.target;
    // After the first unbind the target is null, so any later call throws instead of clearing
    // again; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.tvTitle = null;
    target.imgHeader = null;
    target.tvName = null;
    target.imgLike = null;
    target.tvLikeCount = null;

    this.target = null;
  }
}
