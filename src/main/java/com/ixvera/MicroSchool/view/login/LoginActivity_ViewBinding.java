/*
 * Binds LoginActivity's login and register form fields to views found by resource id, and sends
 * clicks from fourteen views to the activity's single onViewClicked method. The constructor finds
 * every required view and assigns it to the matching activity field. For each clickable view it
 * also keeps a private reference and installs a debouncing listener. unbind undoes this exactly
 * once: it nulls the activity's fields, removes every listener and drops the references, so no
 * view keeps the activity reachable through a listener.
 */
package com.ixvera.MicroSchool.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private LoginActivity target;

  /**
   * The view7f… fields hold only the clickable views, because unbind needs them to detach
   * listeners; views bound purely as fields, such as the edit texts, have no entry here.
   */
  private View view7f0902c8;

  private View view7f090691;

  private View view7f090771;

  private View view7f0906cf;

  private View view7f0906ce;

  private View view7f090696;

  private View view7f0902df;

  private View view7f0902de;

  private View view7f090772;

  private View view7f090730;

  private View view7f09072f;

  private View view7f090292;

  private View view7f09038e;

  private View view7f0903bc;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found; an id not yet in that hierarchy makes the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description strings are used only to build the exception message when a view is
   * missing or has the wrong type.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so that one lookup serves both the field
    // assignment and the listener registration.
    View view;
    // findRequiredViewAsType finds and casts in one step, throwing IllegalStateException that
    // names the field if the id is absent or the view is not a TextView.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.viewLogin = Utils.findRequiredView(source, R.id.view_login, "field 'viewLogin'");
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.viewRegister = Utils.findRequiredView(source, R.id.view_register, "field 'viewRegister'");
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'edtLoginPwd'", EditText.class);
    // For a view that is both a field and a click target, the lookup happens once and castView
    // then checks the type; the description names both field and method so a failure says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_login_show, "field 'ivLoginShow' and method 'onViewClicked'");
    target.ivLoginShow = Utils.castView(view, R.id.iv_login_show, "field 'ivLoginShow'", ImageView.class);
    view7f0902c8 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged, so onViewClicked must tell the
        // fourteen sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    view7f090771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_user, "field 'tvLoginUser' and method 'onViewClicked'");
    target.tvLoginUser = Utils.castView(view, R.id.tv_login_user, "field 'tvLoginUser'", TextView.class);
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privacy, "field 'tvLoginPrivacy' and method 'onViewClicked'");
    target.tvLoginPrivacy = Utils.castView(view, R.id.tv_login_privacy, "field 'tvLoginPrivacy'", TextView.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers and input fields are bound without listeners; only the views bound through
    // the view variable receive clicks.
    target.llytLoginContent = Utils.findRequiredViewAsType(source, R.id.llyt_login_content, "field 'llytLoginContent'", LinearLayout.class);
    target.edtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'edtRegisterAccount'", EditText.class);
    target.edtRegisterVerification = Utils.findRequiredViewAsType(source, R.id.edt_register_verification, "field 'edtRegisterVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edt_register_pwd, "field 'edtRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_show, "field 'ivRegisterShow' and method 'onViewClicked'");
    target.ivRegisterShow = Utils.castView(view, R.id.iv_register_show, "field 'ivRegisterShow'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRegisterAgainPwd = Utils.findRequiredViewAsType(source, R.id.edt_register_again_pwd, "field 'edtRegisterAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_again_show, "field 'ivRegisterAgainShow' and method 'onViewClicked'");
    target.ivRegisterAgainShow = Utils.castView(view, R.id.iv_register_again_show, "field 'ivRegisterAgainShow'", ImageView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInvitation = Utils.findRequiredViewAsType(source, R.id.edt_invitation, "field 'edtInvitation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'tvToNext' and method 'onViewClicked'");
    target.tvToNext = Utils.castView(view, R.id.tv_to_next, "field 'tvToNext'", TextView.class);
    view7f090772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_user, "field 'tvRegisterUser' and method 'onViewClicked'");
    target.tvRegisterUser = Utils.castView(view, R.id.tv_register_user, "field 'tvRegisterUser'", TextView.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "field 'tvRegisterPrivacy' and method 'onViewClicked'");
    target.tvRegisterPrivacy = Utils.castView(view, R.id.tv_register_privacy, "field 'tvRegisterPrivacy'", TextView.class);
    view7f09072f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRegisterContent = Utils.findRequiredViewAsType(source, R.id.llyt_register_content, "field 'llytRegisterContent'", LinearLayout.class);
    // The back button and the two title rows have no activity field, so the private reference is
    // the only one kept, and it exists solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_login_title, "method 'onViewClicked'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_register_title, "method 'onViewClicked'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears this.target before any other work, so a repeated unbind
    // fails the null check and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor assigned leaves the activity holding no views after
    // unbind; any later use of these fields in the activity sees null.
    target.tvLogin = null;
    target.viewLogin = null;
    target.tvRegister = null;
    target.viewRegister = null;
    target.edtLoginAccount = null;
    target.edtLoginPwd = null;
    target.ivLoginShow = null;
    target.tvForgetPwd = null;
    target.tvToLogin = null;
    target.tvLoginUser = null;
    target.tvLoginPrivacy = null;
    target.llytLoginContent = null;
    target.edtRegisterAccount = null;
    target.edtRegisterVerification = null;
    target.tvGetVerification = null;
    target.edtRegisterPwd = null;
    target.ivRegisterShow = null;
    target.edtRegisterAgainPwd = null;
    target.ivRegisterAgainShow = null;
    target.edtInvitation = null;
    target.tvToNext = null;
    target.tvRegisterUser = null;
    target.tvRegisterPrivacy = null;
    target.llytRegisterContent = null;

    // Each listener captures target, so it is removed before the reference is dropped. All
    // fourteen fields are non-null here, because the constructor either set every one of them or
    // threw.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f090771.setOnClickListener(null);
    view7f090771 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f090772.setOnClickListener(null);
    view7f090772 = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f09072f.setOnClickListener(null);
    view7f09072f = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
  }
}
