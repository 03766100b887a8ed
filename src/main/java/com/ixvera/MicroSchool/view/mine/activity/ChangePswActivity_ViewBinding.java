/*
 * Connects a ChangePswActivity to its layout. The constructor finds the three password EditText
 * fields and the confirm Button inside the source view and stores them on the activity. It also
 * routes the button's clicks to onViewClicked. unbind reverses all of this once: it clears the
 * activity's fields and the click listener, so it must run after construction and only a single
 * time.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View view7f09063c;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.edtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_old_psw, "field 'edtOldPsw'", EditText.class);
    target.edtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'edtNewPsw'", EditText.class);
    target.edtArginNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_argin_new_psw, "field 'edtArginNewPsw'", EditText.class);
    // The button is first looked up as a plain View so the same reference serves both the typed
    // field below and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_change_psw_sure, "field 'tvChangePswSure' and method 'onViewClicked'");
    target.tvChangePswSure = Utils.castView(view, R.id.tv_change_psw_sure, "field 'tvChangePswSure'", Button.class);
    view7f09063c = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second unbind fails here because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPsw = null;
    target.edtNewPsw = null;
    target.edtArginNewPsw = null;
    target.tvChangePswSure = null;

    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
  }
}
