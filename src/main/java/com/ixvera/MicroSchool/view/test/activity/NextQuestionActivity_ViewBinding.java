/*
 * Connects NextQuestionActivity's fields to the views in a layout and routes taps on the tv_next
 * view to the activity's onViewClicked. The constructor looks up every view by id and assigns it
 * to the target. unbind reverses this by nulling those fields and detaching the click listener,
 * and it may run only once per binding.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class NextQuestionActivity_ViewBinding implements Unbinder {
  private NextQuestionActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's tvNext field has been
   * cleared.
   */
  private View tvNextView;

  public NextQuestionActivity_ViewBinding(NextQuestionActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NextQuestionActivity_ViewBinding(final NextQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvQuestion = Utils.findRequiredViewAsType(source, R.id.rlv_question, "field 'rlvQuestion'", RecyclerView.class);
    target.clvImage = Utils.findRequiredViewAsType(source, R.id.clv_image, "field 'clvImage'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    NextQuestionActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivCollect = null;
    target.ivRight = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvNext = null;
    target.rlvQuestion = null;
    target.clvImage = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
