/*
 * Connects a screen with a name field, an account field, a hint text, a title-bar action and an
 * add-photo image to the matching fields of a BindAliWeChatActivity. Clicks on the title action
 * and the photo image go to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view. The two-argument constructor finds each view by id, casts it to the
 * field's type, stores it on the target, and keeps the clickable views so unbind can detach their
 * listeners later.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class BindAliWeChatActivity_ViewBinding implements Unbinder {
  private BindAliWeChatActivity target;

  /**
   * Holds the right_title view so unbind can still reach it after the target's field has been
   * nulled.
   */
  private View view7f0801d2;

  /**
   * Holds the add-photo image view for the same reason.
   */
  private View view7f0800b6;

  public BindAliWeChatActivity_ViewBinding(BindAliWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAliWeChatActivity_ViewBinding(final BindAliWeChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to name the field and method in the error raised if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0801d2 = view;
    // Both clickable views share onViewClicked, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
    target.edtInputAccount = Utils.findRequiredViewAsType(source, R.id.edt_input_account, "field 'edtInputAccount'", EditText.class);
    target.tvBindingHint = Utils.findRequiredViewAsType(source, R.id.tv_binding_hint, "field 'tvBindingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_add_photo, "field 'ivBindAddPhoto' and method 'onViewClicked'");
    target.ivBindAddPhoto = Utils.castView(view, R.id.iv_bind_add_photo, "field 'ivBindAddPhoto'", ImageView.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAliWeChatActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edtInputName = null;
    target.edtInputAccount = null;
    target.tvBindingHint = null;
    target.ivBindAddPhoto = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // cleared above.
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
