/*
 * Binds the feedback screen's text box, image list and submit button to FeedBackActivity's fields,
 * and sends debounced submit clicks to its onViewClicked. By default the lookup starts at the
 * window's decor view. unbind clears the fields and the listener, and it can run only once; a
 * second call throws IllegalStateException.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The submit button, kept here so that unbind can remove its click listener.
   */
  private View viewBtnFeedBackSure;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.edtFeedBack = Utils.findRequiredViewAsType(source, R.id.edt_feed_back, "field 'edtFeedBack'", EditText.class);
    target.rlvFeedBackPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_feed_back_photo, "field 'rlvFeedBackPhoto'", RecyclerView.class);
    // Looked up once: the view is cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.btn_feed_back_sure, "field 'btnFeedBackSure' and method 'onViewClicked'");
    target.btnFeedBackSure = Utils.castView(view, R.id.btn_feed_back_sure, "field 'btnFeedBackSure'", Button.class);
    viewBtnFeedBackSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail the check above.
    this.target = null;

    target.edtFeedBack = null;
    target.rlvFeedBackPhoto = null;
    target.btnFeedBackSure = null;

    viewBtnFeedBackSure.setOnClickListener(null);
    viewBtnFeedBackSure = null;
  }
}
