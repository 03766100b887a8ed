/*
 * Binds SpeakAttentionFragment's views when constructed: each required view is looked up by id in
 * the source view, cast, and assigned to the matching fragment field. unbind reverses this by
 * nulling every field. The constructor has to run before unbind, and only one unbind is allowed
 * per binding.
 */
package com.ixvera.MicroSchool.view.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpeakAttentionFragment_ViewBinding implements Unbinder {
  private SpeakAttentionFragment target;

  @UiThread
  public SpeakAttentionFragment_ViewBinding(SpeakAttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
    target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    target.llytChooseAll = Utils.findRequiredViewAsType(source, R.id.llyt_choose_all, "field 'llytChooseAll'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llytWorksBootom = Utils.findRequiredViewAsType(source, R.id.llyt_works_bootom, "field 'llytWorksBootom'", LinearLayout.class);
    target.tvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakAttentionFragment target = this.target;
    // target is cleared before the fields are, so a second call hits this exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMyWorks = null;
    target.srlWorks = null;
    target.ivChooseAll = null;
    target.llytChooseAll = null;
    target.btnDelete = null;
    target.llytWorksBootom = null;
    target.tvChooseAll = null;
  }
}
