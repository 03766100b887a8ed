/*
 * Binds the question-details screen's views into the activity's fields and wires seven clickable
 * views to its single onViewClicked handler. The constructor looks up each view by resource id
 * inside the given root, casts it to the field's type and stores it on the activity. Views that
 * also take clicks are kept in this class's own fields so that their listeners can be removed
 * later. unbind reverses all of this: it clears the activity's fields and detaches the click
 * listeners, and it may be called only once per binding.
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
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuestionDetailsActivity target;

  /**
   * Holds the answer button view only so that unbind can detach its click listener; the other View
   * fields below do the same for their own views.
   */
  private View view7f080c4d;

  private View view7f080b26;

  private View view7f0808c6;

  private View view7f080c67;

  private View view7f080c7d;

  private View view7f08065b;

  private View view7f0808eb;

  /**
   * Uses the window's decor view as the search root, so every id bound below must exist somewhere
   * in the activity's window.
   */
  public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, stored, and
    // then given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type. A layout that drops any of these ids therefore fails as soon as
    // binding runs, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.civCollectionImage = Utils.findRequiredViewAsType(source, R.id.civ_collection_image, "field 'civCollectionImage'", CircleImageView.class);
    target.ivCollectionChoose = Utils.findRequiredViewAsType(source, R.id.iv_collection_choose, "field 'ivCollectionChoose'", ImageView.class);
    target.tvCollectName = Utils.findRequiredViewAsType(source, R.id.tv_collect_name, "field 'tvCollectName'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tvAskCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_comment_num, "field 'tvAskCommentNum'", TextView.class);
    target.tvAskCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_collection_num, "field 'tvAskCollectionNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llytLine = Utils.findRequiredViewAsType(source, R.id.llyt_line, "field 'llytLine'", LinearLayout.class);
    target.rlvAnswer = Utils.findRequiredViewAsType(source, R.id.rlv_answer, "field 'rlvAnswer'", CustomRecyclerView.class);
    // Clickable views are first found untyped, because the same view is both cast into the
    // activity's field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_to_answer, "field 'tvToAnswer' and method 'onViewClicked'");
    target.tvToAnswer = Utils.castView(view, R.id.tv_to_answer, "field 'tvToAnswer'", TextView.class);
    view7f080c4d = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_answer, "field 'tvInvitationAnswer' and method 'onViewClicked'");
    target.tvInvitationAnswer = Utils.castView(view, R.id.tv_invitation_answer, "field 'tvInvitationAnswer'", TextView.class);
    view7f080b26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'llLoading'", LoadingLayout.class);
    target.crvDetail = Utils.findRequiredViewAsType(source, R.id.crv_detail, "field 'crvDetail'", CustomRecyclerView.class);
    target.sflList = Utils.findRequiredViewAsType(source, R.id.sfl_list, "field 'sflList'", SmartRefreshLayout.class);
    target.tvQuestionPerson = Utils.findRequiredViewAsType(source, R.id.tv_question_person, "field 'tvQuestionPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    view7f0808c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view7f080c67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f080c7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header and the right-hand image have no field on the activity. They are bound only for
    // clicks and reach the same onViewClicked, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.cl_header, "method 'onViewClicked'");
    view7f08065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view7f0808eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references to the bound views.
    target.tvTitle = null;
    target.tvContent = null;
    target.civCollectionImage = null;
    target.ivCollectionChoose = null;
    target.tvCollectName = null;
    target.tvAskNum = null;
    target.tvAskCommentNum = null;
    target.tvAskCollectionNum = null;
    target.tvCommentNum = null;
    target.llytLine = null;
    target.rlvAnswer = null;
    target.tvToAnswer = null;
    target.tvInvitationAnswer = null;
    target.llytParent = null;
    target.llLoading = null;
    target.crvDetail = null;
    target.sflList = null;
    target.tvQuestionPerson = null;
    target.ivPraise = null;
    target.tvDefault = null;
    target.tvNew = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable. Every stored view is dereferenced here, so this step relies on the
    // constructor having completed.
    view7f080c4d.setOnClickListener(null);
    view7f080c4d = null;
    view7f080b26.setOnClickListener(null);
    view7f080b26 = null;
    view7f0808c6.setOnClickListener(null);
    view7f0808c6 = null;
    view7f080c67.setOnClickListener(null);
    view7f080c67 = null;
    view7f080c7d.setOnClickListener(null);
    view7f080c7d = null;
    view7f08065b.setOnClickListener(null);
    view7f08065b = null;
    view7f0808eb.setOnClickListener(null);
    view7f0808eb = null;
  }
}
