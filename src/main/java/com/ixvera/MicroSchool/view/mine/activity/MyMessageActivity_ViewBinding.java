package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View view7f090516;

  private View view7f09050f;

  private View view7f09050c;

  private View view7f09051a;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvInvitationMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_msg_num, "field 'tvInvitationMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_invitation_us, "field 'rlytInvitationUs' and method 'onViewClicked'");
    target.rlytInvitationUs = Utils.castView(view, R.id.rlyt_invitation_us, "field 'rlytInvitationUs'", RelativeLayout.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg_num, "field 'tvCommentMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_comment_us, "field 'rlytCommentUs' and method 'onViewClicked'");
    target.rlytCommentUs = Utils.castView(view, R.id.rlyt_comment_us, "field 'rlytCommentUs'", RelativeLayout.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_msg_num, "field 'tvAnswerMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_answer_us, "field 'rlytAnswerUs' and method 'onViewClicked'");
    target.rlytAnswerUs = Utils.castView(view, R.id.rlyt_answer_us, "field 'rlytAnswerUs'", RelativeLayout.class);
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPraiseMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_msg_num, "field 'tvPraiseMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_praise_us, "field 'rlytPraiseUs' and method 'onViewClicked'");
    target.rlytPraiseUs = Utils.castView(view, R.id.rlyt_praise_us, "field 'rlytPraiseUs'", RelativeLayout.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvMessage = Utils.findRequiredViewAsType(source, R.id.rlv_message, "field 'rlvMessage'", CustomRecyclerView.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitationMsgNum = null;
    target.rlytInvitationUs = null;
    target.tvCommentMsgNum = null;
    target.rlytCommentUs = null;
    target.tvAnswerMsgNum = null;
    target.rlytAnswerUs = null;
    target.tvPraiseMsgNum = null;
    target.rlytPraiseUs = null;
    target.rlvMessage = null;
    target.srlList = null;
    target.llLoading = null;

    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
  }
}
