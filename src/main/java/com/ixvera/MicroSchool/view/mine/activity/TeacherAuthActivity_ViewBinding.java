/*
 * Binds TeacherAuthActivity's layout views to its fields by id and routes clicks on the submit
 * view to onViewClicked through a debouncing listener. unbind reverses this once, clearing every
 * field and the listener, and a second call throws.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

public class TeacherAuthActivity_ViewBinding implements Unbinder {
  private TeacherAuthActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View viewSubmit;

  @UiThread
  public TeacherAuthActivity_ViewBinding(TeacherAuthActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAuthActivity_ViewBinding(final TeacherAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", EditText.class);
    target.tvIdcards = Utils.findRequiredViewAsType(source, R.id.tv_idcards, "field 'tvIdcards'", TextView.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", BLTextView.class);
    viewSubmit = view;
    // The debouncing base drops clicks that arrive before it re-enables itself, so repeat taps in
    // quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAuthActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvName = null;
    target.edtId = null;
    target.tvIdcards = null;
    target.rlvImage = null;
    target.tvSubmit = null;
    target.llLoading = null;
    target.llytParent = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
