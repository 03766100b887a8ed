/*
 * Binds SendVideoActivity's form and sends clicks on the category, the cover and the publish button
 * to onViewClicked (hand-written in the generated ButterKnife style).
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * Holds the activity and the three clicked views so that unbind can clear the activity's fields
 * and remove the listeners. After unbind, target is null, so a second unbind throws
 * IllegalStateException.
 */
public class SendVideoActivity_ViewBinding implements Unbinder {
  private SendVideoActivity target;

  private View viewTvChoose;

  private View viewIvThumb;

  private View viewTvSendVideo;

  public SendVideoActivity_ViewBinding(SendVideoActivity target) {
    // Searches the window's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or, in the AsType form, if
    // the view has another type. The quoted text names the field in that error.
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    // tv_choose is both kept as a field and given a listener, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    viewTvChoose = view;
    // All three listeners call the same onViewClicked and pass the clicked view, which is how the
    // activity tells the category, cover and publish clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    viewIvThumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_send_video only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_send_video, "method 'onViewClicked'");
    viewTvSendVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendVideoActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytParent = null;
    target.ivVideo = null;
    target.edtTitle = null;
    target.tvChoose = null;
    target.edtRemark = null;
    target.ivThumb = null;

    // The anonymous listeners keep a reference to the activity, so removing them drops that
    // reference along with the stored views.
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
    viewIvThumb.setOnClickListener(null);
    viewIvThumb = null;
    viewTvSendVideo.setOnClickListener(null);
    viewTvSendVideo = null;
  }
}
