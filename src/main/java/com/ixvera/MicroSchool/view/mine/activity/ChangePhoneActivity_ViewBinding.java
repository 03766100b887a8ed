/*
 * Connects the change-phone layout's two inputs, the get-code text view, the confirm button and
 * the current-number text to the activity's fields. Clicks on get-code and confirm are routed to
 * onViewClicked. The two clickable views are also kept here so unbind can detach their listeners
 * after it nulls the fields. unbind can run once; a second call throws.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Saved get-code view, used only by unbind.
   */
  private View view7f0804d2;

  /**
   * Saved confirm view, used only by unbind.
   */
  private View view7f0804d5;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'edtNewPhone'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    // This id feeds both a field and the click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_change_get_verification_code, "field 'tvChangeGetVerificationCode' and method 'onViewClicked'");
    target.tvChangeGetVerificationCode = Utils.castView(view, R.id.tv_change_get_verification_code, "field 'tvChangeGetVerificationCode'", TextView.class);
    view7f0804d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_sure, "field 'tvChangePhoneSure' and method 'onViewClicked'");
    // Cast to Button, matching the activity field's declared type even though the id name starts
    // with tv.
    target.tvChangePhoneSure = Utils.castView(view, R.id.tv_change_phone_sure, "field 'tvChangePhoneSure'", Button.class);
    view7f0804d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text with no click listener, so nothing is saved for unbind.
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPhone = null;
    target.edtVerificationCode = null;
    target.tvChangeGetVerificationCode = null;
    target.tvChangePhoneSure = null;
    target.tvChangePhone = null;

    // Uses the saved views because the target's fields were nulled just above.
    view7f0804d2.setOnClickListener(null);
    view7f0804d2 = null;
    view7f0804d5.setOnClickListener(null);
    view7f0804d5 = null;
  }
}
