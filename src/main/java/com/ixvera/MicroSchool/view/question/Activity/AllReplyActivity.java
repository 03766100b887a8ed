/*
 * Shows the replies under one comment in a paged, pull-to-refresh list, and lets the user like,
 * follow, report and reply. onCreate hands the answer and comment ids to the presenter, which
 * calls back getCommentSuccess with each page. That callback commits requestPage into page and
 * either replaces the list (page 0) or appends to it. Row actions store the tapped position in
 * clickIndex before calling the presenter, and the success callbacks and onToReport read that
 * index back. A reply, or a change of sort order, triggers autoRefresh, which reloads from page 0.
 */
package com.ixvera.MicroSchool.view.question.Activity;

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
import com.ixvera.MicroSchool.adapter.AllReplyAdapter;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.AllCommentContract;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.pop.ReportPop;
import com.ixvera.MicroSchool.presenter.AllCommentPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class AllReplyActivity extends StatusActivity<AllCommentPresenter> implements AllCommentContract.View,
        AllReplyAdapter.CommentItemClickListener, ReplyPop.onReplyListener, ReportPop.onReportListener {
    @BindView(R.id.rlv_reply)
    RecyclerView rlvReply;
    @BindView(R.id.sl_list)
    SmartRefreshLayout slList;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private AllReplyAdapter commentAdapter;


    private String answerId = "";
    private String type = "";
    /**
     * Empty means the default order; any other value is sent to the server as the sort argument
     * and switches the right-hand icon.
     */
    private String sort = "";                         // 1 最新
    private String userName = "";
    private String commentId = "";

    /**
     * Index of the last page that loaded successfully, counting from 0; it drives the
     * replace-or-append choice and the no-more check.
     */
    private int page = 0;
    /**
     * Page asked for by the request in flight; copied into page only when that request succeeds.
     */
    private int requestPage = 0;
    /**
     * Adapter position of the last row acted on. onFollowSuccess, onPraiseSuccess and onToReport
     * read it, so it must still match that row when they run.
     */
    private int clickIndex = 0;
    private ReplyPop replyPop;
    private ReportPop reportPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        answerId = bundle.getString("answerId");
        commentId = bundle.getString("commentId");
        userName = bundle.getString("userName");
        // The ids and type are set before getData so that the presenter already holds them when it
        // makes its first request.
        presenter.setPid(commentId);
        presenter.setId(answerId);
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

        // Nested scrolling is turned off so that the refresh layout, not the list, handles the
        // pull and load-more gestures.
        rlvReply.setHasFixedSize(true);
        rlvReply.setFocusable(false);
        rlvReply.setNestedScrollingEnabled(false);
        rlvReply.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new AllReplyAdapter(new ArrayList<>());
        commentAdapter.setCommentItemClickListener(this);
        rlvReply.setAdapter(commentAdapter);

        slList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters are reset so that getCommentSuccess treats the result as page 0
                // and replaces the list rather than appending to it.
                page = 0;
                requestPage = 0;
                presenter.getCommentLists(answerId, commentId, "2", String.valueOf(page), sort);
            }
        });

        slList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested and only becomes the current page once it loads. If
                // the request fails, the next load-more asks for the same page again.
                requestPage = page + 1;
                presenter.getCommentLists(answerId, commentId, "2", String.valueOf(requestPage), sort);
            }
        });
    }


    @Override
    protected AllCommentPresenter initPresenter() {
        return new AllCommentPresenter(context);
    }

    @Override
    public void getCommentSuccess(CommentListBean answerListBean) {
        // The page is committed only here, so a failed request leaves page unchanged.
        page = requestPage;
        // Both are finished because this callback does not know whether a refresh or a load-more
        // started the request.
        slList.finishRefresh();
        slList.finishLoadMore();

        // The icon follows the sort that was used for this result, so it only changes once the
        // re-sorted list has arrived.
        if (TextUtils.isEmpty(sort)) {
            ivRight.setImageResource(R.mipmap.icon_reply_more);
        } else {
            ivRight.setImageResource(R.mipmap.icon_more_top);
        }

        int lastPage = answerListBean.getLast_page();

        if (page == 0) {
            // Page 0 with no data shows the empty view and returns early, which skips the no-more
            // update below.
            if (answerListBean.getData() == null) {
                showViewEmpty();
                return;
            }
            commentAdapter.setNewData(answerListBean.getData());
        } else {
            // A null later page is ignored and the list already shown stays as it is.
            if (answerListBean.getData() != null) {
                commentAdapter.addData(answerListBean.getData());
            }
        }

        // No more once the last of lastPage pages (page counts from 0) is fetched.
        if (page + 1 >= lastPage) {
            // With lastPage 3, page 1 gives 2 < 3, so load-more stays on; page 2 gives 3 >= 3, so
            // load-more stops.
            slList.setNoMoreData(true);
        } else {
            slList.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // The tapped row's state decides the new value, and every row by the same user_id gets it.
        // If that row had is_follow 0, all of that user's rows become 1; otherwise all become 0.
        int userIds = commentAdapter.getData().get(clickIndex).getUser_id();
        int is_follow = commentAdapter.getData().get(clickIndex).getIs_follow();
        if (is_follow == 0) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (userIds == commentAdapter.getData().get(i).getUser_id()) {
                    commentAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (userIds == commentAdapter.getData().get(i).getUser_id()) {
                    commentAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseSuccess() {
        // Only the row at clickIndex changes, and its count moves by one in step with the flag.
        // For example, is_like 0 with like_num 5 becomes is_like 1 with like_num 6, and the
        // reverse case gives 0 and 4.
        int isLike = commentAdapter.getData().get(clickIndex).getIs_like();
        if (isLike == 0) {
            int oldLikeNum = commentAdapter.getData().get(clickIndex).getLike_num();
            int newLikeNum = oldLikeNum + 1;

            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (i == clickIndex) {
                    commentAdapter.getData().get(i).setIs_like(1);
                    commentAdapter.getData().get(i).setLike_num(newLikeNum);
                }
            }
        } else {
            int oldLikeNum = commentAdapter.getData().get(clickIndex).getLike_num();
            int newLikeNum = oldLikeNum - 1;

            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (clickIndex == i) {
                    commentAdapter.getData().get(i).setIs_like(0);
                    commentAdapter.getData().get(i).setLike_num(newLikeNum);
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReplySuccess() {
        llLoading.showContent();
        ToastUtils.show(context, "回复成功");
        if (replyPop != null && replyPop.isShowing()) {
            replyPop.dismiss();
        }
        // autoRefresh runs the refresh listener set in initView, which reloads page 0 so that the
        // new reply appears.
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
        //关注评论
        clickIndex = position;
        // clickIndex is stored first so that onFollowSuccess can find the row whose user was
        // followed.
        presenter.onFollow(String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentPraise(int position) {
        //点赞评论
        clickIndex = position;
        presenter.onPraise(String.valueOf(commentAdapter.getData().get(position).getAid()),
                "2",
                String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentReport(int position, ImageView ivReport) {
        clickIndex = position;
        // The pop is built once and reused, and it keeps this activity as its listener; each tap
        // re-anchors it under that row's report icon.
        if (reportPop == null) {
            reportPop = new ReportPop(context);
            reportPop.setOnReportListener(this);
        }
        reportPop.showAsDropDown(ivReport);
    }

    @Override
    public void sendReply(String content) {
        //回复别人的评论
        presenter.onReply(answerId,
                commentId,
                "2",
                content);
    }

    @OnClick({R.id.img_back, R.id.edt_reply, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The result code lets the opening screen tell that it is returning from this one.
                setResult(CommonConfig.TO_ALLREPLY);
                finish();
                break;
            case R.id.edt_reply:
                if (replyPop == null) {
                    replyPop = new ReplyPop(context);
                    replyPop.setOnReplyListener(this);
                }
                // The user name is set on every show, so a reused pop always carries the current
                // name.
                replyPop.setUserName(userName);
                replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_right:
                //区分排序规则 1 最新排序
                if (TextUtils.isEmpty(sort)) {
                    sort = "1";
                } else {
                    sort = "";
                }
                slList.autoRefresh();
                break;
        }
    }

    @Override
    public void onToReport() {
        Bundle bundle = new Bundle();
        // The id, user and type describe the row stored in clickIndex when its report icon was
        // tapped, and they are passed on to ReportActivity.
        bundle.putString("reportId", String.valueOf(commentAdapter.getData().get(clickIndex).getAid()));
        bundle.putString("reportUserId", String.valueOf(commentAdapter.getData().get(clickIndex).getUser_id()));
        bundle.putString("type", "4");
        MyApplication.openActivityForResult(context, ReportActivity.class, bundle, 1006);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_reply;
    }

}
