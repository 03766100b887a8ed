/*
 * Binds views from a layout to the fields of a LookLiveFragment and sends clicks on six of those
 * views to its single onViewClicked handler. The constructor looks up each view by resource id
 * under the source root, casts it to the field's type and assigns it to the target. For the six
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind() reverses both steps, and it may be called only once per instance.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LookLiveFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment. unbind sets it back to null, which marks this
     * binding as already cleared.
     */
    private LookLiveFragment target;

    /**
     * These six fields keep the clickable views so unbind can detach their listeners after the
     * target's own fields have been nulled. Non-clickable views need no such reference.
     */
    private View view7f090292;
    private View view7f0902bc;
    private View view7f0906bb;
    private View view7f0902cb;
    private View view7f0902cc;
    private View view7f090792;

    /**
     * Every lookup is required: Butter Knife's Utils fails with an exception whose message
     * includes the description string if an id is missing under source or the view has the wrong
     * type. Binding therefore either completes for all fields or aborts.
     */
    public LookLiveFragment_ViewBinding(final LookLiveFragment target, View source) {
        this.target = target;

        View view;
        // The shared local is reused for each clickable view. Each one is found once, cast into
        // the target's field, stored here and then given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090292 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so the fragment's one handler can tell the
                // six sources apart, for example by view id.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType finds and casts in one call. No reference is kept because this
        // view has no listener to remove.
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.rcvGift = Utils.findRequiredViewAsType(source, R.id.rcv_gift, "field 'rcvGift'", RecyclerView.class);
        target.llytLiveBottom = Utils.findRequiredViewAsType(source, R.id.llyt_live_bottom, "field 'llytLiveBottom'", LinearLayout.class);
        target.ivLookCloseMessage = Utils.findRequiredViewAsType(source, R.id.iv_look_close_message, "field 'ivLookCloseMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_look_message, "field 'ivLookMessage' and method 'onViewClicked'");
        target.ivLookMessage = Utils.castView(view, R.id.iv_look_message, "field 'ivLookMessage'", ImageView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_share, "field 'ivLookShare' and method 'onViewClicked'");
        target.ivLookShare = Utils.castView(view, R.id.iv_look_share, "field 'ivLookShare'", ImageView.class);
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llytLiveRight = Utils.findRequiredViewAsType(source, R.id.llyt_live_right, "field 'llytLiveRight'", LinearLayout.class);
        target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
        // The video surface is one of the clickable views, so taps on the playing video also reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tx_cloud_video_view, "field 'videoView' and method 'onViewClicked'");
        target.videoView = Utils.castView(view, R.id.tx_cloud_video_view, "field 'videoView'", TXCloudVideoView.class);
        view7f090792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDisconnectShow = Utils.findRequiredViewAsType(source, R.id.iv_disconnect_show, "field 'ivDisconnectShow'", ImageView.class);
        target.tvLiveBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_live_bottom_tip, "field 'tvLiveBottomTip'", TextView.class);
        target.editLiveBottomComment = Utils.findRequiredViewAsType(source, R.id.edit_live_bottom_comment, "field 'editLiveBottomComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_live_bottom_send, "field 'tvLiveBottomSend' and method 'onViewClicked'");
        target.tvLiveBottomSend = Utils.castView(view, R.id.tv_live_bottom_send, "field 'tvLiveBottomSend'", TextView.class);
        view7f0906bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llytLiveBottomEdit = Utils.findRequiredViewAsType(source, R.id.llyt_live_bottom_edit, "field 'llytLiveBottomEdit'", LinearLayout.class);
        target.llytChatList = Utils.findRequiredViewAsType(source, R.id.llyt_chat_list, "field 'llytChatList'", LinearLayout.class);
        target.tvCurriculumName = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_name, "field 'tvCurriculumName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the fragment's fields
        // are nulled.
        LookLiveFragment target = this.target;
        // A second call finds target already null and throws, instead of failing later on the view
        // fields below, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, any fragment code that reads these fields after unbind gets null
        // rather than a stale view.
        target.ivBack = null;
        target.civHeader = null;
        target.ivFollow = null;
        target.tvUserName = null;
        target.tvPersonNum = null;
        target.rcvGift = null;
        target.llytLiveBottom = null;
        target.ivLookCloseMessage = null;
        target.ivLookMessage = null;
        target.ivLookShare = null;
        target.llytLiveRight = null;
        target.rlvChatInfo = null;
        target.videoView = null;
        target.ivDisconnectShow = null;
        target.tvLiveBottomTip = null;
        target.editLiveBottomComment = null;
        target.tvLiveBottomSend = null;
        target.llytLiveBottomEdit = null;
        target.llytChatList = null;
        target.tvCurriculumName = null;
        target.tvRemark = null;

        // Each anonymous listener captured the final target parameter. Removing it stops the views
        // from keeping the fragment reachable. The view reference is then dropped.
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0906bb.setOnClickListener(null);
        view7f0906bb = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
        view7f090792.setOnClickListener(null);
        view7f090792 = null;
    }
}
