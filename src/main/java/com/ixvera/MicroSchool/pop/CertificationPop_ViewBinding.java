/*
 * Binds the single text view of CertificationPop by id and throws if the layout does not contain
 * it. No listeners are attached, and unbind clears only that one field.
 */
package com.ixvera.MicroSchool.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class CertificationPop_ViewBinding implements Unbinder {
  private CertificationPop target;

  public CertificationPop_ViewBinding(CertificationPop target, View source) {
    this.target = target;

    target.tvCentent = Utils.findRequiredViewAsType(source, R.id.tv_centent, "field 'tvCentent'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationPop target = this.target;
    // A second unbind throws. The first one sets the popup's field to null, so the popup no longer
    // holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCentent = null;
  }
}
