/*
 * Shows the replies under one comment of a video answer in a paged list and lets the user follow a
 * reply's author, like a reply, report one, post a reply and flip the sort order. onCreate reads
 * the answer id, comment id and user name from the intent extras, sets them on the presenter and
 * asks it for data. Pulling to refresh and loading more both go through presenter.getCommentLists,
 * and the presenter answers through the View callbacks such as getCommentSuccess. The adapter
 * callbacks record the tapped row in clickIndex before calling the presenter, and the matching
 * success callback later reads that same index. If the user acts on another row before the first
 * response arrives, the response is applied to the newer row.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AllVideoReplyAdapter;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.VideoCommentContract;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.pop.ReportPop;
import com.ixvera.MicroSchool.presenter.VideoCommentPresenter;
import com.ixvera.MicroSchool.view.question.Activity.ReportActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class AllVideoReplyActivity extends StatusActivity<VideoCommentPresenter> implements VideoCommentContract.View,
    AllVideoReplyAdapter.CommentItemClickListener, ReplyPop.onReplyListener, ReportPop.onReportListener {
  @BindView(R.id.rlv_reply)
  RecyclerView rlvReply;
  @BindView(R.id.sl_list)
  SmartRefreshLayout slList;
  @BindView(R.id.ll_loading)
  LoadingLayout llLoading;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.llyt_parent)
  LinearLayout llytParent;

  private AllVideoReplyAdapter commentAdapter;
  private ReportPop reportPop;//举报
  private ReplyPop replyPop;

  private String answerId = "";
  private String type = "";
  /**
   * Empty means the default order and "1" the other one; the right icon toggles between them, and
   * the request builds on whichever value is current.
   */
  private String sort = "";
  private String userName = "";
  private String commentId = "";
  private String userId = "";
  /**
   * page holds the last page index that loaded successfully, counting from 0. requestPage is the
   * index currently being fetched.
   */
  private int page = 0;
  /**
   * Example: with page at 1, load-more asks for 2. Success makes page 2; a failure leaves page at
   * 1, so the next load-more asks for 2 again.
   */
  private int requestPage = 0;
  /**
   * Shared between each adapter callback and the presenter's later success callback for it.
   */
  private int clickIndex = 0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getString returns null for a missing key, so these fields can hold null rather than "".
    // getExtras itself is null when the intent carries no extras.
    Bundle bundle = getIntent().getExtras();
    answerId = bundle.getString("answerId");
    commentId = bundle.getString("commentId");
    userName = bundle.getString("userName");
    userId = String.valueOf(UserUtil.getUserId(context));
    presenter.setUserId(userId);
    presenter.setPid(commentId);
    presenter.setId(answerId);
    // The same type "2" is hard-coded in the getCommentLists and onReply calls below.
    presenter.setType("2");
    presenter.getData();
  }

  @Override
  public LoadingLayout getMultiplesStatusView() {
    return llLoading;
  }

  @Override
  public void initView() {
    initTitle("查看回复");
    initRightImage(R.mipmap.icon_reply_more);
    ivRight.setContentDescription(getString(R.string.desc_sort));
    rlvReply.setHasFixedSize(true);
    rlvReply.setFocusable(false);
    rlvReply.setNestedScrollingEnabled(false);
    rlvReply.setLayoutManager(new LinearLayoutManager(context));
    commentAdapter = new AllVideoReplyAdapter(new ArrayList<>());
    commentAdapter.setCommentItemClickListener(this);
    rlvReply.setAdapter(commentAdapter);
    slList.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Both indexes are reset, so the response lands on page 0 and replaces the list instead of
        // appending to it.
        page = 0;
        requestPage = 0;
        presenter.getCommentLists(answerId, commentId, "2", String.valueOf(page), sort, userId);
      }
    });
    slList.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page becomes the page only once it loads, so a failed page is asked for again;
        // the response is appended because page is no longer 0.
        requestPage = page + 1;
        presenter.getCommentLists(answerId, commentId, "2", String.valueOf(requestPage), sort, userId);
      }
    });
  }

  @Override
  protected VideoCommentPresenter initPresenter() {
    return new VideoCommentPresenter(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_all_reply;
  }

  @Override
  public void getCommentSuccess(VideoCommentListBean bean) {
    // The requested page is taken as current only now that it has arrived.
    page = requestPage;
    slList.finishRefresh();
    slList.finishLoadMore();
    // The icon is updated only here, so it shows the sort of the data just loaded, not the value
    // toggled before the response.
    if (TextUtils.isEmpty(sort)){
      ivRight.setImageResource(R.mipmap.icon_reply_more);
    }else {
      ivRight.setImageResource(R.mipmap.icon_more_top);
    }
    int lastPage = bean.getLast_page();
    if (page == 0) {
      // A null first page shows the empty view and returns early, so the no-more-data state keeps
      // its old value; an empty but non-null list goes to setNewData.
      if (bean.getData() == null) {
        showViewEmpty();
        return;
      } else {
        commentAdapter.setNewData(bean.getData());
      }
    } else {
      if (bean.getData() != null) {
        commentAdapter.addData(bean.getData());
      }
    }
    // More loads stay allowed until the last of lastPage pages (page counts from 0) is fetched.
    if (page + 1 < lastPage) {
      slList.setNoMoreData(false);
    } else {
      // Example: with lastPage 3, pages 0 and 1 keep loading enabled, and after page 2 the sum 3
      // is not below 3, so loading stops; a lastPage of 0 or 1 stops after page 0.
      slList.setNoMoreData(true);
    }
  }

  @Override
  public void onFollowSuccess() {
    // Follow state belongs to a user, so every row by the tapped row's author is flipped to the
    // opposite of the tapped row's old value.
    int isFollow = commentAdapter.getData().get(clickIndex).getIs_follow();
    int userId = commentAdapter.getData().get(clickIndex).getUser_id();
    if (isFollow == 0) {
      for (int i = 0; i < commentAdapter.getData().size(); i++) {
        if (userId == commentAdapter.getData().get(i).getUser_id()) {
          commentAdapter.getData().get(i).setIs_follow(1);
        }
      }
    } else {
      for (int i = 0; i < commentAdapter.getData().size(); i++) {
        if (userId == commentAdapter.getData().get(i).getUser_id()) {
          commentAdapter.getData().get(i).setIs_follow(0);
        }
      }
    }
    commentAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPraiseSuccess() {
    // Like state belongs to one reply, so only the row at clickIndex changes. The count is moved
    // by one from its value before the toggle.
    int isPraise = commentAdapter.getData().get(clickIndex).getIs_like();
    if (isPraise == 0) {
      int likeNum = commentAdapter.getData().get(clickIndex).getLike_num() + 1;
      for (int i = 0; i < commentAdapter.getData().size(); i++) {
        if (i == clickIndex) {
          commentAdapter.getData().get(i).setIs_like(1);
          commentAdapter.getData().get(i).setLike_num(likeNum);
        }
      }
    } else {
      int likeNum = commentAdapter.getData().get(clickIndex).getLike_num() - 1;
      for (int i = 0; i < commentAdapter.getData().size(); i++) {
        if (clickIndex == i) {
          commentAdapter.getData().get(i).setIs_like(0);
          commentAdapter.getData().get(i).setLike_num(likeNum);
        }
      }
    }
    commentAdapter.notifyDataSetChanged();
  }

  @Override
  public void onReplySuccess() {
    // The content view is restored in case the empty view was shown. autoRefresh then triggers the
    // refresh listener, which reloads from page 0 so the new reply appears.
    llLoading.showContent();
    ToastUtils.show(context, "回复成功");
    if (replyPop != null && replyPop.isShowing()) {
      replyPop.dismiss();
    }
    slList.autoRefresh();
  }

  @Override
  public void onReplyFail() {
    ToastUtils.show(context, "回复失败");
    if (replyPop != null && replyPop.isShowing()) {
      replyPop.dismiss();
    }
  }

  @Override
  public void onCommentFollow(int position) {
    clickIndex = position;
    // Stores the position before the request so onFollowSuccess can find the same row.
    presenter.onFollow(String.valueOf(commentAdapter.getData().get(position).getUser_id()));
  }

  @Override
  public void onCommentPraise(int position) {
    clickIndex = position;
    presenter.onPraise(String.valueOf(commentAdapter.getData().get(position).getId()));
  }

  /**
   * The report popup is created once and reused; choosing report in it calls onToReport with the
   * row stored in clickIndex.
   */
  @Override
  public void onCommentReport(int position, ImageView ivReport) {
    clickIndex = position;
    if (reportPop == null) {
      reportPop = new ReportPop(context);
      reportPop.setOnReportListener(this);
    }
    reportPop.showAsDropDown(ivReport);
  }

  @Override
  public void sendReply(String replyContent) {
    // Every reply posts under this screen's comment id, whichever row is on screen.
    presenter.onReply(answerId, commentId, "2", replyContent);
  }

  @OnClick({R.id.edt_reply, R.id.img_back, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_right:
        // Flips sort between "" and "1" and reloads from page 0 through the refresh listener.
        if(TextUtils.isEmpty(sort)){
          sort = "1";
        }else {
          sort = "";
        }
        slList.autoRefresh();
        break;
      case R.id.img_back:
        // Sends result code TO_ALLREPLY back to the opening screen before closing.
        setResult(CommonConfig.TO_ALLREPLY);
        finish();
        break;
      case R.id.edt_reply:
        // The reply popup is created lazily and reused, and its user name is set again on every
        // open.
        if (replyPop == null) {
          replyPop = new ReplyPop(context);
          replyPop.setOnReplyListener(this);
        }
        replyPop.setUserName(userName);
        replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
        break;
    }
  }

  @Override
  public void onToReport() {
    Bundle bundle = new Bundle();
    // Reports the stored row's reply id and its author with type "4"; the result comes back under
    // request code 1006.
    bundle.putString("reportId", String.valueOf(commentAdapter.getData().get(clickIndex).getId()));
    bundle.putString("reportUserId", String.valueOf(commentAdapter.getData().get(clickIndex).getUser_id()));
    bundle.putString("type", "4");
    MyApplication.openActivityForResult(context, ReportActivity.class, bundle, 1006);
  }
}
