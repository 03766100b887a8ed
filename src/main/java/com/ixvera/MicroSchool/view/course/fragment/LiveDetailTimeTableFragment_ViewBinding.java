/*
 * Connects LiveDetailTimeTableFragment to its layout by finding the list view by id and storing it
 * in rlvCurrency. unbind clears that field and works only once; a second call throws
 * IllegalStateException.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class LiveDetailTimeTableFragment_ViewBinding implements Unbinder {
  private LiveDetailTimeTableFragment target;

  public LiveDetailTimeTableFragment_ViewBinding(LiveDetailTimeTableFragment target, View source) {
    this.target = target;

    target.rlvCurrency = Utils.findRequiredViewAsType(source, R.id.rlv_currency, "field 'rlvCurrency'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDetailTimeTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCurrency = null;
  }
}
