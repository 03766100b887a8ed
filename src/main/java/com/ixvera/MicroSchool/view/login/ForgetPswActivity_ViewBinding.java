/*
 * Binds a ForgetPswActivity's widgets to its fields and sends clicks on six views to its single
 * onViewClicked handler. It can also undo that binding. The constructor finds each required view
 * under the given root, casts it to the field's widget type, and for clickable views attaches a
 * debouncing listener that forwards the clicked View. The six clickable views are also kept in
 * fields here, so unbind can detach their listeners even where the target has no field for the
 * view. unbind works only once per binding: it clears the target reference first, so a second call
 * throws.
 */
package com.ixvera.MicroSchool.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and a null value is how unbind
   * detects that it has already run.
   */
  private ForgetPswActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners.
   */
  private View tvGetVerificationView;
  private View ivShowView;
  private View ivAgainShowView;
  private View tvForgetUserView;
  private View tvForgetPrivacyView;
  private View tvToLoginView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the required lookups below cannot find their ids.
   */
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given type.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    View view;
    // Finding first and casting second lets the untyped View be stored for listener removal while
    // the target field receives the typed TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    tvGetVerificationView = view;
    // The debouncing listener ignores a repeat tap that arrives before the earlier click has been
    // processed, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edt_again_pwd, "field 'edtAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_show, "field 'ivAgainShow' and method 'onViewClicked'");
    target.ivAgainShow = Utils.castView(view, R.id.iv_again_show, "field 'ivAgainShow'", ImageView.class);
    ivAgainShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_user, "field 'tvForgetUser' and method 'onViewClicked'");
    target.tvForgetUser = Utils.castView(view, R.id.tv_forget_user, "field 'tvForgetUser'", TextView.class);
    tvForgetUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_privacy, "field 'tvForgetPrivacy' and method 'onViewClicked'");
    target.tvForgetPrivacy = Utils.castView(view, R.id.tv_forget_privacy, "field 'tvForgetPrivacy'", TextView.class);
    tvForgetPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_to_login is bound for its click only; no target field gets it, so this class alone holds
    // the reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onViewClicked'");
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach it while a repeated call fails fast.
    ForgetPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the widget fields so the activity stops referencing views that are being torn down.
    target.edtAccount = null;
    target.edtVerification = null;
    target.tvGetVerification = null;
    target.edtPwd = null;
    target.ivShow = null;
    target.edtAgainPwd = null;
    target.ivAgainShow = null;
    target.tvForgetUser = null;
    target.tvForgetPrivacy = null;

    // Each anonymous listener captures the target; clearing the listeners cuts that link from the
    // views back to the activity.
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivAgainShowView.setOnClickListener(null);
    ivAgainShowView = null;
    tvForgetUserView.setOnClickListener(null);
    tvForgetUserView = null;
    tvForgetPrivacyView.setOnClickListener(null);
    tvForgetPrivacyView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
