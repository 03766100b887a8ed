/*
 * Binds the views of the user-editing screen to EditUserActivity's fields and sends clicks on six
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * in a source view, casts it and stores it on the target. Each clickable view is also kept in a
 * field here, so that unbind can remove its listener. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks. unbind clears the activity's
 * fields and the listeners, and it can run only once; a second call throws IllegalStateException.
 */
package com.ixvera.MicroSchool.view.mine.activity;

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
import com.ixvera.commoncore.widget.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private EditUserActivity target;

  /**
   * This field and the five view fields below it each hold a view with a click listener, so that
   * unbind can detach that listener.
   */
  private View viewTvChooseImage;

  private View viewCivEditHeader;

  private View viewTvChooseCity;

  private View viewTvTime;

  private View viewTvSex;

  private View viewRightTitle;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set
   * when this runs.
   */
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the source view or the view has the wrong type, ButterKnife throws
    // IllegalStateException, and the quoted description goes into the message.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_image, "field 'tvChooseImage' and method 'onViewClicked'");
    target.tvChooseImage = Utils.castView(view, R.id.tv_choose_image, "field 'tvChooseImage'", TextView.class);
    viewTvChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'tvWordsNum'", TextView.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    target.slAll = Utils.findRequiredViewAsType(source, R.id.sl_all, "field 'slAll'", ScrollView.class);
    target.clEdt = Utils.findRequiredViewAsType(source, R.id.cl_edt, "field 'clEdt'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_edit_header, "field 'civEditHeader' and method 'onViewClicked'");
    target.civEditHeader = Utils.castView(view, R.id.civ_edit_header, "field 'civEditHeader'", CircleImageView.class);
    viewCivEditHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAddImage = Utils.findRequiredViewAsType(source, R.id.rlv_add_image, "field 'rlvAddImage'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    viewTvChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // right_title is only a click target and has no activity field, so it is held only in
    // viewRightTitle.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call fails the null check above.
    this.target = null;

    target.edtInput = null;
    target.tvChooseImage = null;
    target.tvWordsNum = null;
    target.llytParent = null;
    target.slAll = null;
    target.clEdt = null;
    target.civEditHeader = null;
    target.rlvAddImage = null;
    target.tvTime = null;
    target.edtName = null;
    target.tvSex = null;
    target.tvChooseCity = null;
    target.llLoading = null;

    // Each anonymous listener holds the activity, so the listeners are removed together with the
    // references.
    viewTvChooseImage.setOnClickListener(null);
    viewTvChooseImage = null;
    viewCivEditHeader.setOnClickListener(null);
    viewCivEditHeader = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvChooseCity.setOnClickListener(null);
    viewTvChooseCity = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
