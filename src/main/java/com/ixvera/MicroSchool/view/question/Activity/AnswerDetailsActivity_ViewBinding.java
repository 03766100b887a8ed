/*
 * Connects AnswerDetailsActivity's fields to views in its layout and sends clicks on ten of those
 * views to the activity's single onViewClicked handler; unbind undoes both. The constructor finds
 * each view by id in the source hierarchy, checks it against the field's type and assigns it.
 * Clickable views are also kept in the view7f… fields so unbind can remove their listeners later.
 * Build the binding only after the layout is inflated, and call unbind at most once.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

/**
 * Holds the activity until unbind; a null target means the binding has already been released.
 */
public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  private AnswerDetailsActivity target;

  /**
   * These ten fields hold the clickable views themselves. Three of them (tv_to_answer, img_back,
   * iv_right) have no field on the activity, so these are the only references unbind can use to
   * detach their listeners.
   */
  private View view7f0904d4;

  private View view7f090712;

  private View view7f090367;

  private View view7f0904d5;

  private View view7f0906a5;

  private View view7f09076e;

  private View view7f090260;

  private View view7f0902e4;

  private View view7f0902a3;

  private View view7f0902e1;

  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's content, and the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is missing or the view is not of the given class. A layout change that
    // drops or retypes one of these views therefore fails at bind time rather than later as a
    // null.
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_que, "field 'tvQuestionContent'", TextView.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", CustomRecyclerView.class);
    // For views that also take clicks, the lookup and the cast are split. findRequiredView fetches
    // the raw view once, castView checks its type for the field, and that same object then gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    view7f0904d4 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // dispatched. Every listener here forwards to the same onViewClicked, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tvAskCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_comment_num, "field 'tvAskCommentNum'", TextView.class);
    target.tvAskCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_collection_num, "field 'tvAskCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    // tv_praise is bound as an ImageView despite its tv prefix, so the layout must declare an
    // ImageView or a subclass of it under that id.
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", ImageView.class);
    view7f090712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", CustomRecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", CustomRecyclerView.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_all_comment, "field 'llytAllComment' and method 'onViewClicked'");
    target.llytAllComment = Utils.castView(view, R.id.llyt_all_comment, "field 'llytAllComment'", LinearLayout.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.ivBootomFollow = Utils.findRequiredViewAsType(source, R.id.iv_bootom_follow, "field 'ivBootomFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.riv_head_bottom, "field 'rivHeadBottom' and method 'onViewClicked'");
    target.rivHeadBottom = Utils.castView(view, R.id.riv_head_bottom, "field 'rivHeadBottom'", RoundedImageView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBootomName = Utils.findRequiredViewAsType(source, R.id.tv_bootom_name, "field 'tvBootomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clvGift = Utils.findRequiredViewAsType(source, R.id.clv_gift, "field 'clvGift'", CustomRecyclerView.class);
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onViewClicked'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", BLTextView.class);
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_to_answer, img_back and iv_right are wired for clicks only. The activity gets no field
    // for them, and only the matching view7f… fields keep a reference.
    view = Utils.findRequiredView(source, R.id.tv_to_answer, "method 'onViewClicked'");
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so a second call hits the null check
    // and throws instead of clearing twice.
    AnswerDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives its window.
    target.tvQuestionName = null;
    target.tvQuestionContent = null;
    target.rlvImage = null;
    target.rivHead = null;
    target.ivFollow = null;
    target.tvTeacherName = null;
    target.tvAskNum = null;
    target.tvAskCommentNum = null;
    target.tvAskCollectionNum = null;
    target.tvPraise = null;
    target.tvQuestionNum = null;
    target.tvReplyContent = null;
    target.rvPhoto = null;
    target.rvComment = null;
    target.tvAllComment = null;
    target.llytAllComment = null;
    target.llLoading = null;
    target.ivBootomFollow = null;
    target.rivHeadBottom = null;
    target.tvBootomName = null;
    target.ivCollect = null;
    target.clvGift = null;
    target.llytParent = null;
    target.ivReply = null;
    target.tvInvitation = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity as target. Left attached, a view still held elsewhere would keep the
    // activity reachable and could still call onViewClicked after unbind.
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f090712.setOnClickListener(null);
    view7f090712 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
