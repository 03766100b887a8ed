/*
 * Binds SafeCertificationActivity's views (hand-written in the generated ButterKnife style): the
 * form fields, the three ID photo slots and the notices; clicks on the photo rows and the next
 * button go to onViewClicked.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;

import ezy.ui.layout.LoadingLayout;

/**
 * Clicks on the three photo rows and on the next button all reach the one onViewClicked, which
 * receives the clicked view as its only clue to which one was tapped.
 */
public class SafeCertificationActivity_ViewBinding implements Unbinder {
  private SafeCertificationActivity target;

  /**
   * The binding keeps its own reference to each clickable view, so unbind can detach its listener
   * after the target's fields have been nulled.
   */
  private View viewRlytIdCardsHeader;

  private View viewRlytIdCardsBack;

  private View viewRlytPutIdCards;

  private View viewBtnCertificationNext;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public SafeCertificationActivity_ViewBinding(SafeCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws on a missing id or a mismatched type, and names the field in
   * the message.
   */
  public SafeCertificationActivity_ViewBinding(final SafeCertificationActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is looked up, cast into the target
    // field, stored in the binding's own field, then given a listener.
    View view;
    target.etCertificationName = Utils.findRequiredViewAsType(source, R.id.et_certification_name, "field 'etCertificationName'", EditText.class);
    target.etCertificationIdCards = Utils.findRequiredViewAsType(source, R.id.et_certification_id_cards, "field 'etCertificationIdCards'", EditText.class);
    target.civIdHeader = Utils.findRequiredViewAsType(source, R.id.civ_id_header, "field 'civIdHeader'", CornerImageView.class);
    target.ivCameraHeader = Utils.findRequiredViewAsType(source, R.id.iv_camera_header, "field 'ivCameraHeader'", ImageView.class);
    // The message names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.rlyt_id_cards_header, "field 'rlytIdCardsHeader' and method 'onViewClicked'");
    target.rlytIdCardsHeader = Utils.castView(view, R.id.rlyt_id_cards_header, "field 'rlytIdCardsHeader'", RelativeLayout.class);
    viewRlytIdCardsHeader = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-side slot repeats the header pattern: image, camera icon, then the clickable row.
    target.civIdBack = Utils.findRequiredViewAsType(source, R.id.civ_id_back, "field 'civIdBack'", CornerImageView.class);
    target.ivCameraBack = Utils.findRequiredViewAsType(source, R.id.iv_camera_back, "field 'ivCameraBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_id_cards_back, "field 'rlytIdCardsBack' and method 'onViewClicked'");
    target.rlytIdCardsBack = Utils.castView(view, R.id.rlyt_id_cards_back, "field 'rlytIdCardsBack'", RelativeLayout.class);
    viewRlytIdCardsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civIdPut = Utils.findRequiredViewAsType(source, R.id.civ_id_put, "field 'civIdPut'", CornerImageView.class);
    target.ivCameraPut = Utils.findRequiredViewAsType(source, R.id.iv_camera_put, "field 'ivCameraPut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_put_id_cards, "field 'rlytPutIdCards' and method 'onViewClicked'");
    target.rlytPutIdCards = Utils.castView(view, R.id.rlyt_put_id_cards, "field 'rlytPutIdCards'", RelativeLayout.class);
    viewRlytPutIdCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two notice blocks are plain fields with no listener.
    target.llytCertificationTeacherAttention = Utils.findRequiredViewAsType(source, R.id.llyt_certification_teacher_attention, "field 'llytCertificationTeacherAttention'", LinearLayout.class);
    target.llytCertificationUserAttention = Utils.findRequiredViewAsType(source, R.id.llyt_certification_user_attention, "field 'llytCertificationUserAttention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_certification_next, "field 'btnCertificationNext' and method 'onViewClicked'");
    target.btnCertificationNext = Utils.castView(view, R.id.btn_certification_next, "field 'btnCertificationNext'", Button.class);
    viewBtnCertificationNext = view;
    // Same listener as the photo rows; onViewClicked can tell the next button apart only by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields, and none of them gets a listener.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcards = Utils.findRequiredViewAsType(source, R.id.tv_idcards, "field 'tvIdcards'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeCertificationActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen target fields are nulled, including the four clickable ones whose listeners are
    // removed below.
    target.etCertificationName = null;
    target.etCertificationIdCards = null;
    target.civIdHeader = null;
    target.ivCameraHeader = null;
    target.rlytIdCardsHeader = null;
    target.civIdBack = null;
    target.ivCameraBack = null;
    target.rlytIdCardsBack = null;
    target.civIdPut = null;
    target.ivCameraPut = null;
    target.rlytPutIdCards = null;
    target.llytCertificationTeacherAttention = null;
    target.llytCertificationUserAttention = null;
    target.btnCertificationNext = null;
    target.llLoading = null;
    target.llytParent = null;
    target.tvName = null;
    target.tvIdcards = null;

    // Listeners are removed through the binding's own references, which were not cleared above,
    // and each reference is nulled right after.
    viewRlytIdCardsHeader.setOnClickListener(null);
    viewRlytIdCardsHeader = null;
    viewRlytIdCardsBack.setOnClickListener(null);
    viewRlytIdCardsBack = null;
    viewRlytPutIdCards.setOnClickListener(null);
    viewRlytPutIdCards = null;
    viewBtnCertificationNext.setOnClickListener(null);
    viewBtnCertificationNext = null;
  }
}
