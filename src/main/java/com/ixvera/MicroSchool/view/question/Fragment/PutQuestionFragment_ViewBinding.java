/*
 * Connects PutQuestionFragment's fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id as a required view and casts it where
 * the field has a specific type. It gives six clickable views a debouncing listener that forwards
 * to onViewClicked. Those six views are kept in fields so that unbind, after nulling the
 * fragment's fields, can remove their listeners; unbind works once and throws on a second call.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.MicroSchool.widget.FixedCursorEditText;

public class PutQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private PutQuestionFragment target;

  /**
   * Views that received click listeners, held only so unbind can detach those listeners.
   */
  private View titleClickView;
  private View chooseClickView;
  private View questionClickView;
  private View addImageClickView;
  private View bottomClickView;
  private View sendClickView;

  public PutQuestionFragment_ViewBinding(PutQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The title field is both a bound field and a click source, so it is found once as a plain
    // View, then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.edt_title, "field 'edtTitle' and method 'onViewClicked'");
    target.edtTitle = Utils.castView(view, R.id.edt_title, "field 'edtTitle'", FixedCursorEditText.class);
    titleClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytLine = Utils.findRequiredViewAsType(source, R.id.llyt_line, "field 'llytLine'", LinearLayout.class);
    target.llytOne = Utils.findRequiredViewAsType(source, R.id.llyt_one, "field 'llytOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytTwo = Utils.findRequiredViewAsType(source, R.id.llyt_two, "field 'llytTwo'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_question, "field 'edtQuestion' and method 'onViewClicked'");
    target.edtQuestion = Utils.castView(view, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuesiontNum = Utils.findRequiredViewAsType(source, R.id.tv_quesiont_num, "field 'tvQuesiontNum'", TextView.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
    target.tvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewOne needs no cast because its field is a plain View.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.llyt_bootom, "field 'llytBootom' and method 'onViewClicked'");
    target.llytBootom = Utils.castView(view, R.id.llyt_bootom, "field 'llytBootom'", LinearLayout.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytParent = Utils.findRequiredViewAsType(source, R.id.rlyt_parent, "field 'rlytParent'", LinearLayout.class);
    target.slQuestion = Utils.findRequiredViewAsType(source, R.id.sl_question, "field 'slQuestion'", ScrollView.class);
    target.crlvAddImage = Utils.findRequiredViewAsType(source, R.id.crlv_add_image, "field 'crlvAddImage'", CustomRecyclerView.class);
    target.llytQuestionBelow = Utils.findRequiredViewAsType(source, R.id.llyt_question_below, "field 'llytQuestionBelow'", LinearLayout.class);
    target.tvInvitationName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_name, "field 'tvInvitationName'", TextView.class);
    // The send button has no field; it is looked up only so the click handler can be attached.
    view = Utils.findRequiredView(source, R.id.tv_send_question, "method 'onViewClicked'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PutQuestionFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.llytLine = null;
    target.llytOne = null;
    target.tvChoose = null;
    target.llytTwo = null;
    target.tvOne = null;
    target.edtQuestion = null;
    target.tvQuesiontNum = null;
    target.clInput = null;
    target.tvAddImage = null;
    target.viewOne = null;
    target.llytBootom = null;
    target.rlytParent = null;
    target.slQuestion = null;
    target.crlvAddImage = null;
    target.llytQuestionBelow = null;
    target.tvInvitationName = null;

    // Each listener holds the fragment it forwards to, so clearing the listeners drops the views'
    // reference to the fragment.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
