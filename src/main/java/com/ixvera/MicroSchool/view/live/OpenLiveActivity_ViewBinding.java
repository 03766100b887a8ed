/*
 * Connects the live-broadcast activity's layout to its fields and click handling, using
 * ButterKnife's Unbinder contract. The constructor searches the given root view for each required
 * id, stores typed views into the activity's fields and attaches a debouncing click listener to
 * nine of them. Every listener forwards to the single onViewClicked(View), so the activity tells
 * the source apart by the view's id. The constructor must run after the layout is inflated, and
 * unbind must be called at most once; it clears the activity's fields and detaches every listener
 * this object attached.
 */
package com.ixvera.MicroSchool.view.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.tiktok.util.CircleImageView;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class OpenLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is set to null in unbind, which is how a second unbind
   * call is detected.
   */
  private OpenLiveActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners without searching the
   * layout again.
   */
  private View ivBackClickView;

  private View ivShanguangClickView;

  private View ivSwitchCameraClickView;

  private View ivYinliangClickView;

  private View txCloudVideoClickView;

  private View tvLiveBottomSendClickView;

  private View ivOpenCloseMessageClickView;

  private View ivOpenMessageView;

  private View ivOpenShareView;

  public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OpenLiveActivity_ViewBinding(final OpenLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the root; the
    // description string only serves to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with an IllegalStateException if the view found under this id is not an
    // ImageView, so the layout and the field type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shanguang, "field 'ivShanguang' and method 'onViewClicked'");
    target.ivShanguang = Utils.castView(view, R.id.iv_shanguang, "field 'ivShanguang'", ImageView.class);
    ivShanguangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onViewClicked'");
    target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
    ivSwitchCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yinliang, "field 'ivYinliang' and method 'onViewClicked'");
    target.ivYinliang = Utils.castView(view, R.id.iv_yinliang, "field 'ivYinliang'", ImageView.class);
    ivYinliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytLiveBottom = Utils.findRequiredViewAsType(source, R.id.llyt_live_bottom, "field 'llytLiveBottom'", LinearLayout.class);
    target.llytLiveRight = Utils.findRequiredViewAsType(source, R.id.llyt_live_right, "field 'llytLiveRight'", LinearLayout.class);
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
    // The camera preview surface is also a click target, so taps on the video area reach
    // onViewClicked with this view's id.
    view = Utils.findRequiredView(source, R.id.tx_cloud_video_view, "field 'mCaptureView' and method 'onViewClicked'");
    target.mCaptureView = Utils.castView(view, R.id.tx_cloud_video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    txCloudVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLiveBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_live_bottom_tip, "field 'tvLiveBottomTip'", TextView.class);
    target.editLiveBottomComment = Utils.findRequiredViewAsType(source, R.id.edit_live_bottom_comment, "field 'editLiveBottomComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_live_bottom_send, "field 'tvLiveBottomSend' and method 'onViewClicked'");
    target.tvLiveBottomSend = Utils.castView(view, R.id.tv_live_bottom_send, "field 'tvLiveBottomSend'", TextView.class);
    tvLiveBottomSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytLiveBottomEdit = Utils.findRequiredViewAsType(source, R.id.llyt_live_bottom_edit, "field 'llytLiveBottomEdit'", LinearLayout.class);
    // The beauty panel is bound as a field only; it gets no click listener here.
    target.mBeautyPanelView = Utils.findRequiredViewAsType(source, R.id.livepusher_bp_beauty_pannel, "field 'mBeautyPanelView'", BeautyPanel.class);
    view = Utils.findRequiredView(source, R.id.iv_open_close_message, "field 'ivOpenCloseMessage' and method 'onViewClicked'");
    target.ivOpenCloseMessage = Utils.castView(view, R.id.iv_open_close_message, "field 'ivOpenCloseMessage'", ImageView.class);
    ivOpenCloseMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views get a click listener but no activity field, so the activity can only
    // react to them through the id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_open_message, "method 'onViewClicked'");
    ivOpenMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_share, "method 'onViewClicked'");
    ivOpenShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLiveActivity target = this.target;
    // A second unbind call fails fast here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a later call hits the check above even if the
    // steps below have only partly run.
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity stops referencing the views
    // once they are unbound.
    target.ivBack = null;
    target.civHeader = null;
    target.ivFollow = null;
    target.tvUserName = null;
    target.tvPersonNum = null;
    target.ivShanguang = null;
    target.ivSwitchCamera = null;
    target.ivYinliang = null;
    target.llytLiveBottom = null;
    target.llytLiveRight = null;
    target.rlvChatInfo = null;
    target.mCaptureView = null;
    target.tvLiveBottomTip = null;
    target.editLiveBottomComment = null;
    target.tvLiveBottomSend = null;
    target.llytLiveBottomEdit = null;
    target.mBeautyPanelView = null;
    target.ivOpenCloseMessage = null;

    // Each anonymous listener captures the activity, so detaching them removes the views' path
    // back to it; the stored references are then dropped as well.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShanguangClickView.setOnClickListener(null);
    ivShanguangClickView = null;
    ivSwitchCameraClickView.setOnClickListener(null);
    ivSwitchCameraClickView = null;
    ivYinliangClickView.setOnClickListener(null);
    ivYinliangClickView = null;
    txCloudVideoClickView.setOnClickListener(null);
    txCloudVideoClickView = null;
    tvLiveBottomSendClickView.setOnClickListener(null);
    tvLiveBottomSendClickView = null;
    ivOpenCloseMessageClickView.setOnClickListener(null);
    ivOpenCloseMessageClickView = null;
    ivOpenMessageView.setOnClickListener(null);
    ivOpenMessageView = null;
    ivOpenShareView.setOnClickListener(null);
    ivOpenShareView = null;
  }
}
