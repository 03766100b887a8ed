/*
 * Binds the views of the BaseInfoActivity layout to the activity's fields and sends clicks on nine
 * of them to the activity's single onViewClicked handler. Eight of those nine also become fields.
 * The constructor finds each required view under the given root, casts it to the field's type, and
 * keeps every clickable view in a private field of this class. unbind later uses those fields to
 * remove the listeners, and it clears the activity's references. A binding must be built after the
 * layout is in place, and it can be unbound once only.
 */
package com.ixvera.MicroSchool.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. unbind then sets it to null, which also marks the
   * binding as cleared.
   */
  private BaseInfoActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind can still
   * reach them after it clears those fields. This matters most for the back button, which has no
   * field on the activity at all.
   */
  private View civEditHeaderClick;

  private View edtInputClick;

  private View tvChooseImageClick;

  private View tvNextClick;

  private View tvTimeClick;

  private View edtNameClick;

  private View tvSexClick;

  private View tvAddressClick;

  private View ivBackClick;

  /**
   * Searches from the window's decor view. The activity's content view must already be set, or
   * every required lookup below fails.
   */
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The description string names
    // the field and the method in that error. Every clickable view goes through the same four
    // steps: find, cast to the field's type, remember, attach the listener.
    view = Utils.findRequiredView(source, R.id.civ_edit_header, "field 'civEditHeader' and method 'onViewClicked'");
    target.civEditHeader = Utils.castView(view, R.id.civ_edit_header, "field 'civEditHeader'", CircleImageView.class);
    civEditHeaderClick = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does
    // not run onViewClicked twice. The listener captures target, so the view keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers get no listener. findRequiredViewAsType does the lookup and the cast in one
    // call, and it throws if the view is missing or has the wrong type.
    target.llytChangeSex = Utils.findRequiredViewAsType(source, R.id.llyt_change_sex, "field 'llytChangeSex'", LinearLayout.class);
    target.llytChangeTime = Utils.findRequiredViewAsType(source, R.id.llyt_change_time, "field 'llytChangeTime'", LinearLayout.class);
    target.llytChangeAddress = Utils.findRequiredViewAsType(source, R.id.llyt_change_address, "field 'llytChangeAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_input, "field 'edtInput' and method 'onViewClicked'");
    target.edtInput = Utils.castView(view, R.id.edt_input, "field 'edtInput'", EditText.class);
    edtInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_image, "field 'tvChooseImage' and method 'onViewClicked'");
    target.tvChooseImage = Utils.castView(view, R.id.tv_choose_image, "field 'tvChooseImage'", TextView.class);
    tvChooseImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytUserContent = Utils.findRequiredViewAsType(source, R.id.llyt_user_content, "field 'llytUserContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlvAddImage = Utils.findRequiredViewAsType(source, R.id.rlv_add_image, "field 'rlvAddImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slAll = Utils.findRequiredViewAsType(source, R.id.sl_all, "field 'slAll'", ScrollView.class);
    // statusBarView is bound as a plain View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edtName' and method 'onViewClicked'");
    target.edtName = Utils.castView(view, R.id.edt_name, "field 'edtName'", EditText.class);
    edtNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    // The back button only has a click handler and no activity field. It is therefore stored only
    // in ivBackClick, so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEditHeader = null;
    target.llytChangeSex = null;
    target.llytChangeTime = null;
    target.llytChangeAddress = null;
    target.edtInput = null;
    target.tvChooseImage = null;
    target.llytUserContent = null;
    target.tvNext = null;
    target.tvNumber = null;
    target.rlvAddImage = null;
    target.tvTime = null;
    target.slAll = null;
    target.statusBarView = null;
    target.edtName = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.llytParent = null;

    // Removing each listener breaks the link from the view to the captured activity. Each holder
    // field is then set to null.
    civEditHeaderClick.setOnClickListener(null);
    civEditHeaderClick = null;
    edtInputClick.setOnClickListener(null);
    edtInputClick = null;
    tvChooseImageClick.setOnClickListener(null);
    tvChooseImageClick = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    edtNameClick.setOnClickListener(null);
    edtNameClick = null;
    tvSexClick.setOnClickListener(null);
    tvSexClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
